/*
 * Looks up the CrashlyticsProvider in Koin's root scope for the synchronized lazy in
 * EpubBaseContentFragment. The callbacks object is that fragment and serves only to reach the Koin
 * instance; the qualifier and parameters go straight to Scope.get.
 */
package com.valnotra.reader.epub.ui;

import android.content.ComponentCallbacks;

import com.valnotra.reader.common.utils.CrashlyticsProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class CrashlyticsProviderFactory extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public final Object invoke() {
        Scope rootScope = ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope();
        // When there is no root scope, this throws IllegalStateException instead of returning
        // null.
        if (rootScope == null) {
            throw new IllegalStateException("No root scope");
        }
        return rootScope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), this.qualifier, this.parameters);
    }

    public CrashlyticsProviderFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
