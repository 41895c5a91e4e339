/*
 * Fluent setter interface for a voice header row model; each method returns the builder, so calls
 * chain. title, listener, backgroundColor and textColor feed the fields that
 * VoiceHeaderItemEpoxyHolder's bind and click handler read. The id, layout, span and lifecycle
 * methods place and track the model within its Epoxy list.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VoiceHeaderItemEpoxyHolderBuilder {
    VoiceHeaderItemEpoxyHolderBuilder backgroundColor(int i);

    /**
     * The id overloads build the model's identity from numbers, text or mixes of both; each row in
     * one list needs a distinct id.
     */
    VoiceHeaderItemEpoxyHolderBuilder id(long j);

    VoiceHeaderItemEpoxyHolderBuilder id(long j, long j2);

    VoiceHeaderItemEpoxyHolderBuilder id(CharSequence charSequence);

    VoiceHeaderItemEpoxyHolderBuilder id(CharSequence charSequence, long j);

    VoiceHeaderItemEpoxyHolderBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    VoiceHeaderItemEpoxyHolderBuilder id(Number... numberArr);

    /**
     * Replaces the layout that getDefaultLayout would otherwise supply.
     */
    VoiceHeaderItemEpoxyHolderBuilder layout(int i);

    /**
     * This must be set before the header is clicked, because the click handler reads it through
     * getListener.
     */
    VoiceHeaderItemEpoxyHolderBuilder listener(Function0<Unit> function0);

    /**
     * These lifecycle callbacks receive the concrete VoiceHeaderItemEpoxyHolder_ model and its
     * StickyHolder.
     */
    VoiceHeaderItemEpoxyHolderBuilder onBind(OnModelBoundListener<VoiceHeaderItemEpoxyHolder_, VoiceHeaderItemEpoxyHolder.StickyHolder> onModelBoundListener);

    VoiceHeaderItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<VoiceHeaderItemEpoxyHolder_, VoiceHeaderItemEpoxyHolder.StickyHolder> onModelUnboundListener);

    VoiceHeaderItemEpoxyHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VoiceHeaderItemEpoxyHolder_, VoiceHeaderItemEpoxyHolder.StickyHolder> onModelVisibilityChangedListener);

    VoiceHeaderItemEpoxyHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VoiceHeaderItemEpoxyHolder_, VoiceHeaderItemEpoxyHolder.StickyHolder> onModelVisibilityStateChangedListener);

    /**
     * Lets the model decide how many grid spans it occupies.
     */
    VoiceHeaderItemEpoxyHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    VoiceHeaderItemEpoxyHolderBuilder textColor(int i);

    /**
     * This must be set before binding, since bind reads it through getTitle.
     */
    VoiceHeaderItemEpoxyHolderBuilder title(String str);
}
