/*
 * Lazily supplies the PlaybackController used by EpubMediaOverlayBaseManager. When invoked, it
 * resolves the controller from the component's own scope if the component is a ScopeOwner, and
 * otherwise from the Koin root scope, passing on the qualifier and parameter function captured at
 * construction. The manager wraps this in a Lazy, so the lookup runs on the first
 * getPlaybackController call rather than at construction.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.KoinComponent;
import o.PlaybackController;
import o.Qualifier;
import o.ScopeOwner;

public final class EpubMediaOverlayBaseManager$special$$inlined$inject$default$1 extends Lambda implements Function0 {
    final KoinComponent $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public EpubMediaOverlayBaseManager$special$$inlined$inject$default$1(KoinComponent koinComponent, Qualifier qualifier, Function0 function0) {
        // Zero arity, matching Function0's no-argument invoke.
        super(0);
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 function0 = this.$parameters;
        // Resolve the playback controller from the owner's scope, or from the root scope otherwise
        return (koinComponent instanceof ScopeOwner ? ((ScopeOwner) koinComponent).getScope()
                : koinComponent.getKoin().scopeRegistry.rootScope)
                .get(JvmClassMappingKt.getKotlinClass(PlaybackController.class), qualifier, function0);
    }
}
