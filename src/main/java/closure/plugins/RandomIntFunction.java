/*
 * Provides random(min, max) for the JavaScript backend. It emits an expression that yields a whole
 * number from min to max inclusive when both bounds are whole numbers.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

/**
 * random(from,to)
 * from以上to以下のランダムな数値を生成する
 */
public class RandomIntFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "random";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(2);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {

        JsExpr minValue = args.get(0);
        JsExpr maxValue = args.get(1);
        
        // The +1 makes max reachable. With min 1 and max 6, the floor of [0,6) gives 0 to 5, and
        // adding 1 gives 1 to 6.
        return new JsExpr("(Math.floor(Math.random() * ("+maxValue.getText()+" - "+minValue.getText()+" + 1)) + "+minValue.getText()+")", Integer.MAX_VALUE);

    }
}
