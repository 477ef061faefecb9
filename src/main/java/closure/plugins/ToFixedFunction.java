/*
 * Provides toFixed(value, digits) for the JavaScript backend. It emits a call to the JS Number
 * toFixed method, which returns a string with the given count of decimal places.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Singleton;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

/**
 * @param {*} value
 * @param {*} digits
 */
@Singleton
public class ToFixedFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "toFixed";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(2);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {
        JsExpr valueArg = args.get(0);
        JsExpr digitsArg = args.get(1);

        // Wrapping the value in parentheses keeps an expression like a+b grouped before the method
        // call.
        return new JsExpr("(" + valueArg.getText() + ").toFixed(" + digitsArg.getText() + ")",Integer.MAX_VALUE);
    }
}
