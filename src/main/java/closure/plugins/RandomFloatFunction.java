/*
 * Provides randomFloat(min, max) for the JavaScript backend. It emits an expression that scales
 * Math.random() into the range from min up to, but not including, max.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

/**
 * randomFloat(from,to)
 * from以上to未満の浮動小数点数をランダムに生成する
 */
public class RandomFloatFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "randomFloat";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(2);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {

        JsExpr minValue = args.get(0);
        JsExpr maxValue = args.get(1);

        // For example, min 2 and max 5 give Math.random()*3, which lies in [0,3), and adding 2
        // gives [2,5).
        return new JsExpr("(Math.random() * (" + maxValue.getText() + " - " + minValue.getText() + ") + " + minValue.getText() + ")", Integer.MAX_VALUE);

    }
}
