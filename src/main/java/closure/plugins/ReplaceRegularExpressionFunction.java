/*
 * Provides replaceRegExp(text, pattern, replacement) for the JavaScript backend. It emits a
 * String.replace call whose pattern is built with new RegExp and no flags, so only the first match
 * is replaced.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

public class ReplaceRegularExpressionFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "replaceRegExp";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(3);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {
        JsExpr inputTextArg = args.get(0);
        // Every single quote is stripped from the pattern's JS text, so a literal 'abc' reaches
        // RegExp as abc.
        String regExpArg = args.get(1).getText().replace("'", "");
        JsExpr replaceTextArg = args.get(2);

        return new JsExpr("(" + inputTextArg.getText() + ").replace(new RegExp(" + regExpArg + ")," + replaceTextArg.getText() + ")",Integer.MAX_VALUE);
    }
}
