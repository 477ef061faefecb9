/*
 * Guice module that adds seven custom Soy functions to the set multibinding of SoyFunction, which
 * is how the Soy compiler finds them. A function class that is not bound here cannot be used from
 * templates, even though the class exists.
 */
package closure.plugins;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;
import com.google.template.soy.shared.restricted.SoyFunction;

/**
 * カスタムのSOYプラグインをバインディング(使用するにはこれを倒さないと使えない)
 */
public class MyprojectPluginModule extends AbstractModule {

    @Override
    public void configure() {

        // Each new plugin class needs its own addBinding line in this set.
        Multibinder<SoyFunction> soyFunctionsSetBinder = Multibinder.newSetBinder(binder(), SoyFunction.class);
        soyFunctionsSetBinder.addBinding().to(FormatNumberFunction.class);
        soyFunctionsSetBinder.addBinding().to(SubstringFunction.class);
        soyFunctionsSetBinder.addBinding().to(DateTimeFormaterFunction.class);
        soyFunctionsSetBinder.addBinding().to(ToFixedFunction.class);
        soyFunctionsSetBinder.addBinding().to(ReplaceRegularExpressionFunction.class);
        soyFunctionsSetBinder.addBinding().to(RandomFloatFunction.class);
        soyFunctionsSetBinder.addBinding().to(RandomIntFunction.class);
    }

}
