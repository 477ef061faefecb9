/*
 * Builds the Soy compiler through Guice with MyprojectPluginModule installed, compiles a
 * one-template file to JavaScript and checks the emitted source for each plugin function. compile
 * wraps the given calls in a template, and assertEmits searches the output for an expected
 * JavaScript fragment. Argument-count errors are checked by expecting the compile step to throw.
 */
package closure.plugins;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.google.template.soy.SoyFileSet;
import com.google.template.soy.SoyModule;
import com.google.template.soy.error.SoyCompilationException;
import com.google.template.soy.jssrc.SoyJsSrcOptions;
import org.junit.Test;

/**
 * Compiles templates through the Soy compiler with the module installed as a caller installs it.
 */
public class MyprojectPluginModuleTest {

    private static String compile(String calls) {
        SoyFileSet.Builder builder = Guice.createInjector(new SoyModule(), new MyprojectPluginModule())
                .getInstance(SoyFileSet.Builder.class);
        // The template declares one untyped parameter, so calls can use $a, which appears as a in
        // the generated JavaScript.
        builder.add("{namespace t}\n{template .t}\n{@param a: ?}\n" + calls + "\n{/template}\n", "t.soy");
        // Exactly one file is added, so the first compiled output is the whole result.
        return builder.build().compileToJsSrc(new SoyJsSrcOptions(), null).get(0);
    }

    private static void assertEmits(String call, String js) {
        String src = compile(call);
        // The full source is the failure message, so a mismatch shows what was actually emitted.
        assertTrue(src, src.contains(js));
    }

    @Test
    public void formatNumberEmitsItsArgument() {
        assertEmits("{formatNumber($a + 1)}", "(a + 1)");
    }

    @Test
    public void substringTakesAnOptionalEnd() {
        assertEmits("{substring($a, 2)}", "(a).substring(2)");
        assertEmits("{substring($a, 1, 3)}", "(a).substring(1,3)");
    }

    @Test
    public void dateTimeFormatAddsAnOptionalDelta() {
        assertEmits("{dateTimeFormat($a, 'YYYY')}", "moment(a).format('YYYY')");
        // The third argument is added to the date before formatting, giving a+(a - 1) inside the
        // moment call.
        assertEmits("{dateTimeFormat($a, 'YYYY', $a - 1)}", "moment(a+(a - 1)).format('YYYY')");
    }

    @Test
    public void toFixedCallsOnTheWholeValue() {
        assertEmits("{toFixed($a + 1, 2)}", "(a + 1).toFixed(2)");
    }

    @Test
    public void replaceRegExpTurnsTheLiteralIntoARegExp() {
        assertEmits("{replaceRegExp($a, '/o+/g', '0')}", "(a).replace(new RegExp(/o+/g),'0')");
    }

    @Test
    public void randomFloatScalesIntoTheRange() {
        // Math.random() lies in [0,1), so scaling by (5 - a) and adding a gives a value from a up
        // to, but not including, 5.
        assertEmits("{randomFloat($a, 5)}", "(Math.random() * (5 - a) + a)");
    }

    @Test
    public void randomIncludesBothBounds() {
        // The +1 and floor give integers 0 through 6 - a; adding a yields a through 6 inclusive.
        assertEmits("{random($a, 6)}", "(Math.floor(Math.random() * (6 - a + 1)) + a)");
    }

    @Test
    public void wrongArgumentCountsAreRefused() {
        // Each call has one argument too many or too few for its function.
        String[] calls = {"formatNumber($a, 1)", "substring($a)", "dateTimeFormat($a)", "toFixed($a)",
                "replaceRegExp($a, 1)", "randomFloat($a)", "random($a, 1, 2)"};
        for (String call : calls) {
            try {
                compile("{" + call + "}");
                fail(call);
            } catch (SoyCompilationException e) {
                // The compiler's arity check must be what rejects the call, not some other error.
                assertTrue(e.getMessage(), e.getMessage().contains("function called with"));
            }
        }
    }
}
