/*
 * Provides the Soy function dateTimeFormat for the JavaScript backend by turning each call into a
 * moment(...).format(...) expression. With a third argument, that value is added to the timestamp
 * before it is formatted.
 */
package closure.plugins;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Singleton;
import com.google.template.soy.jssrc.restricted.JsExpr;
import com.google.template.soy.jssrc.restricted.SoyJsSrcFunction;

import java.util.List;
import java.util.Set;

/**
 * @param {*} timestamp
 * @param {*} format
 * @param {*} deltaTime
 */
@Singleton
public class DateTimeFormaterFunction implements SoyJsSrcFunction {

    @Override
    public String getName() {
        return "dateTimeFormat";
    }

    @Override
    public Set<Integer> getValidArgsSizes() {
        return ImmutableSet.of(2, 3);
    }

    @Override
    public JsExpr computeForJsSrc(List<JsExpr> args) {
        JsExpr timestampArg = args.get(0);
        JsExpr formatArg = args.get(1);
        // Soy passes only 2 or 3 arguments here, as getValidArgsSizes declares. For example, ts,
        // fmt and d yield moment(ts+(d)).format(fmt).
        if (args.size() == 2) {
            return new JsExpr("moment("+timestampArg.getText()+").format("+formatArg.getText()+")",Integer.MAX_VALUE);
        } else {
            JsExpr deltaArg = args.get(2);
            return new JsExpr("moment("+timestampArg.getText()+"+("+deltaArg.getText()+")).format("+formatArg.getText()+")",Integer.MAX_VALUE);
        }
    }
}
