/*
 * Chained setter interface for a voice row model, where every method returns the builder. title,
 * listener and the two colors fill the fields that VoiceItemEpoxyHolder reads when binding and on
 * click. The id, layout, span and lifecycle methods position and observe the model within its
 * Epoxy list.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VoiceItemEpoxyHolderBuilder {
    VoiceItemEpoxyHolderBuilder backgroundColor(int i);

    /**
     * The id overloads derive the row's identity from numbers, text or both; ids must be distinct
     * among the rows of one list.
     */
    VoiceItemEpoxyHolderBuilder id(long j);

    VoiceItemEpoxyHolderBuilder id(long j, long j2);

    VoiceItemEpoxyHolderBuilder id(CharSequence charSequence);

    VoiceItemEpoxyHolderBuilder id(CharSequence charSequence, long j);

    VoiceItemEpoxyHolderBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    VoiceItemEpoxyHolderBuilder id(Number... numberArr);

    /**
     * Overrides the layout that getDefaultLayout returns.
     */
    VoiceItemEpoxyHolderBuilder layout(int i);

    /**
     * The click handler reads this through getListener, so it must be set before any tap.
     */
    VoiceItemEpoxyHolderBuilder listener(Function0<Unit> function0);

    /**
     * These callbacks receive the concrete VoiceItemEpoxyHolder_ model together with its Holder.
     */
    VoiceItemEpoxyHolderBuilder onBind(OnModelBoundListener<VoiceItemEpoxyHolder_, VoiceItemEpoxyHolder.Holder> onModelBoundListener);

    VoiceItemEpoxyHolderBuilder onUnbind(OnModelUnboundListener<VoiceItemEpoxyHolder_, VoiceItemEpoxyHolder.Holder> onModelUnboundListener);

    VoiceItemEpoxyHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VoiceItemEpoxyHolder_, VoiceItemEpoxyHolder.Holder> onModelVisibilityChangedListener);

    VoiceItemEpoxyHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VoiceItemEpoxyHolder_, VoiceItemEpoxyHolder.Holder> onModelVisibilityStateChangedListener);

    VoiceItemEpoxyHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    VoiceItemEpoxyHolderBuilder textColor(int i);

    /**
     * Needed before binding, because bind reads it through getTitle.
     */
    VoiceItemEpoxyHolderBuilder title(String str);
}
