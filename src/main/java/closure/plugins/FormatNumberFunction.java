/*
 * Provides the Soy function formatNumber for the JavaScript backend. It takes exactly one argument
 * and emits it wrapped in parentheses, with no formatting applied.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Singleton;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

@Singleton
class FormatNumberFunction implements SoyJsSrcFunction {
    
    @Override
    public String getName() {
        return "formatNumber";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(1);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {
        // The parentheses keep the argument's own operators grouped.
        return new JsExpr("("+args.get(0).getText()+")", Integer.MAX_VALUE);
    }
}
