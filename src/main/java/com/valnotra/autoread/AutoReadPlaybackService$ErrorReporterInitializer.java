package com.valnotra.autoread;

import android.content.ComponentCallbacks;

import common.ClassReferences;
import common.ComponentScopes;
import common.ErrorReporter;
import common.Initializer;
import common.InjectionQualifier;
import common.LambdaBase;

/**
 * Each invoke resolves the ErrorReporter from the scope of the given callbacks. Caching it is left
 * to the Lazy wrapping this initializer.
 */
public final class AutoReadPlaybackService$ErrorReporterInitializer extends LambdaBase implements Initializer {
    private ComponentCallbacks callbacks;
    private Initializer parameters;
    private InjectionQualifier qualifier = null;

    @Override // common.Initializer
    public final Object invoke() {
        return ComponentScopes.getScope(this.callbacks).resolve(ClassReferences.forClass(ErrorReporter.class), null, null);
    }

    public AutoReadPlaybackService$ErrorReporterInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
