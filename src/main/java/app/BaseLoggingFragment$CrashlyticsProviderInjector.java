/*
 * Lazy initializer that fetches a CrashlyticsProvider from the Koin scope of the component it was
 * built with. BaseLoggingFragment wraps it in a synchronized lazy, so invoke runs on first access
 * and its result is cached.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import android.content.ComponentCallbacks;

public final class BaseLoggingFragment$CrashlyticsProviderInjector extends Lambda implements Function0 {
    final Qualifier $qualifier;
    final Function0 $parameters;
    final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), this.$qualifier, this.$parameters);
    }

    public BaseLoggingFragment$CrashlyticsProviderInjector(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
        // Qualifier and parameters are fixed to null, so the unqualified CrashlyticsProvider
        // binding is resolved with no parameters.
        this.$qualifier = null;
        this.$parameters = null;
    }
}
