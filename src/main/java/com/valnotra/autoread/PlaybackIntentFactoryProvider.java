package com.valnotra.autoread;

import android.content.ComponentCallbacks;

import common.ComponentScopes;
import common.PlaybackIntentFactory;
import common.ScopeQualifier;
import common.TypeReferences;
import common.ValueInitializer;

/**
 * Initializer for the lazy PlaybackIntentFactory in AutoReadPlaybackService. The component's scope
 * does the lookup.
 */
public final class PlaybackIntentFactoryProvider implements ValueInitializer {
    private ValueInitializer initializer;
    private ScopeQualifier cachedValue;
    private ComponentCallbacks callbacks;
    public PlaybackIntentFactoryProvider(ComponentCallbacks componentCallbacks) {
        this.callbacks = componentCallbacks;
        this.cachedValue = null;
        this.initializer = null;
    }

    @Override
    public final Object invoke() {
        // Every call does a new lookup. Only the LazyValue wrapping this initializer caches the
        // result.
        return ComponentScopes.getScope(this.callbacks).get(TypeReferences.forClass(PlaybackIntentFactory.class), null, null);
    }
}
