/*
 * Fluent configuration contract for the voice header model. Every method returns the builder, so
 * the controller can chain id, title, colors and listener, then add the model to itself.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public interface VoiceHeaderEpoxyModelBuilder {
    VoiceHeaderEpoxyModelBuilder backgroundColor(int backgroundColor);

    /**
     * The id overloads give each model the identity Epoxy uses to diff rows; the controller uses
     * the single CharSequence form with a locale display name.
     */
    VoiceHeaderEpoxyModelBuilder id(long id);

    VoiceHeaderEpoxyModelBuilder id(long id1, long id2);

    VoiceHeaderEpoxyModelBuilder id(CharSequence key);

    VoiceHeaderEpoxyModelBuilder id(CharSequence key, long id);

    VoiceHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    VoiceHeaderEpoxyModelBuilder id(Number... ids);

    /**
     * Overrides the layout that getDefaultLayout would otherwise supply.
     */
    VoiceHeaderEpoxyModelBuilder layout(int layoutRes);

    VoiceHeaderEpoxyModelBuilder listener(Function0<Unit> listener);

    /**
     * Bind, unbind and visibility callbacks receive the concrete generated model together with its
     * StickyHolder.
     */
    VoiceHeaderEpoxyModelBuilder onBind(OnModelBoundListener<VoiceHeaderEpoxyModel_, VoiceHeaderEpoxyModel.StickyHolder> onModelBoundListener);

    VoiceHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<VoiceHeaderEpoxyModel_, VoiceHeaderEpoxyModel.StickyHolder> onModelUnboundListener);

    VoiceHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VoiceHeaderEpoxyModel_, VoiceHeaderEpoxyModel.StickyHolder> onModelVisibilityChangedListener);

    VoiceHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VoiceHeaderEpoxyModel_, VoiceHeaderEpoxyModel.StickyHolder> onModelVisibilityStateChangedListener);

    /**
     * Lets a grid layout give this row a custom span size.
     */
    VoiceHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    VoiceHeaderEpoxyModelBuilder textColor(int textColor);

    VoiceHeaderEpoxyModelBuilder title(String title);
}
