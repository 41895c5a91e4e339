package com.valnotra.autoread;

import android.content.ComponentCallbacks;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;


/**
 * Each invoke resolves the PlaybackIntentFactory from the scope of the given callbacks. Caching it
 * is left to the Lazy wrapping this initializer.
 */
public final class AutoReadPlaybackService$IntentProviderInitializer extends Lambda implements Function0 {
    private ComponentCallbacks callbacks;
    private Function0 parameters;
    private Qualifier qualifier = null;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(PlaybackIntentFactory.class), null, null);
    }

    public AutoReadPlaybackService$IntentProviderInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
