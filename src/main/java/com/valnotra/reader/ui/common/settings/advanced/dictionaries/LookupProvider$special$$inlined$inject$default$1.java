/*
 * Resolves the CrashlyticsProvider from Koin when the lazy delegate in LookupProvider is first
 * read. It holds the component, qualifier and parameter supplier it was built with, and `invoke`
 * asks Koin for the provider by its Kotlin class using them. The lookup is deferred until the
 * provider is first needed.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy supplier for the CrashlyticsProvider used by LookupProvider. It is created with a null qualifier
 * and null parameters.
 */
public final class LookupProvider$special$$inlined$inject$default$1 extends Lambda<Object> implements Function0<Object> {
    final KoinComponent $this_inject;
    final Qualifier $qualifier;
    final Function0<ParametersHolder> $parameters;

    public LookupProvider$special$$inlined$inject$default$1(KoinComponent $this_inject, Qualifier $qualifier, Function0<ParametersHolder> $parameters) {
        super(0);
        this.$this_inject = $this_inject;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    /**
     * The lazy delegate runs this once in its lock mode and caches the result, so a missing Koin
     * binding shows up on the first analytics log, not when LookupProvider is built.
     */
    @Override
    public final Object invoke() {
        Object instance;
        KoinComponent component = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0<ParametersHolder> parameters = this.$parameters;
        // Components with their own scope resolve from it, others from the root scope
        if (component instanceof KoinScopeComponent) {
            instance = ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), qualifier, parameters);
        } else {
            instance = component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), qualifier, parameters);
        }
        return instance;
    }
}
