/*
 * Lazily resolves the PlaybackIntentFactory from the Koin scope of the component passed in, doing
 * a new lookup on every invoke() call with no qualifier or parameters.
 */
package com.valnotra.autoread;

import android.content.ComponentCallbacks;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;


public final class PlaybackIntentFactoryProvider implements Function0 {
    private Function0 parameters;
    private Qualifier qualifier;
    private ComponentCallbacks callbacks;
    public PlaybackIntentFactoryProvider(ComponentCallbacks componentCallbacks) {
        this.callbacks = componentCallbacks;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        // Koin throws if no unqualified definition is registered; whether repeated calls return
        // one instance depends on how that definition is declared.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(PlaybackIntentFactory.class), null, null);
    }
}
