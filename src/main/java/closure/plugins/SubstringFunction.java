/*
 * Adds a Soy template function, substring, that the JavaScript backend turns into a call to
 * JavaScript's String.substring on the text argument. It accepts two or three arguments, with the
 * optional third being the end index.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Singleton;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

/**
 * substring(text,start[,end])
 * JSのString.substringで文字列の一部を取り出す
 */
@Singleton
public class SubstringFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "substring";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        // Only these counts are accepted, so the Soy compiler refuses a call with one or four
        // arguments before computeForJsSrc runs.
        return ImmutableSet.of(2, 3);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {
        JsExpr textArg = args.get(0);
        JsExpr startArg = args.get(1);
        if (args.size() == 2) {
            // The text is wrapped in parentheses so a compound expression like $a + 1 is called as
            // a whole; the highest precedence means the result needs no further wrapping.
            return new JsExpr("(" + textArg.getText() + ").substring(" + startArg.getText() + ")", Integer.MAX_VALUE);
        } else {
            JsExpr endArg = args.get(2);
            return new JsExpr("(" + textArg.getText() + ").substring(" + startArg.getText() + "," + endArg.getText() + ")", Integer.MAX_VALUE);
        }
    }
}
