package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import shared.ErrorReporter;
import shared.KoinComponent;
import shared.Lambda;
import shared.ParametersProvider;
import shared.Qualifier;
import shared.Reflection;
import shared.ScopeOwner;

/**
 * Lazy supplier for the ErrorReporter used by LookupProvider. It is created with a null qualifier
 * and null parameters.
 */
public final class LookupProvider$special$$inlined$inject$default$1 extends Lambda implements ParametersProvider {
    final KoinComponent $this_inject;
    final Qualifier $qualifier;
    final ParametersProvider $parameters;

    public LookupProvider$special$$inlined$inject$default$1(KoinComponent $this_inject, Qualifier $qualifier, ParametersProvider $parameters) {
        super(0);
        this.$this_inject = $this_inject;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    @Override
    public final Object invoke() {
        Object instance;
        KoinComponent component = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        ParametersProvider parameters = this.$parameters;
        // Components with their own scope resolve from it, others from the root scope
        if (component instanceof ScopeOwner) {
            instance = ((ScopeOwner) component).getScope().get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), qualifier, parameters);
        } else {
            instance = component.getKoin().scopeRegistry.rootScope.get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), qualifier, parameters);
        }
        return instance;
    }
}
