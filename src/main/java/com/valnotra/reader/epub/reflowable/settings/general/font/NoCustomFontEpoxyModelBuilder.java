/*
 * Lists the chainable setters a caller uses inside the noCustomFont builder function. These cover
 * the message resource id, the Epoxy ids, the layout, the span size and the four lifecycle
 * listeners. Each method returns the builder, so calls can be chained in any order.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NoCustomFontEpoxyModelBuilder {
    /**
     * The value becomes the model's messageResId, which bind passes to getString. It must
     * therefore be a string resource id.
     */
    NoCustomFontEpoxyModelBuilder messageResId(int textResId);

    NoCustomFontEpoxyModelBuilder id(long id);

    NoCustomFontEpoxyModelBuilder id(Number... ids);

    NoCustomFontEpoxyModelBuilder id(CharSequence key);

    /**
     * The keys are combined into a single id, so the same key sequence gives the same row identity
     * across rebuilds.
     */
    NoCustomFontEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The listener types name the generated model class, so callbacks receive the concrete model
     * and its Holder.
     */
    NoCustomFontEpoxyModelBuilder onBind(OnModelBoundListener<NoCustomFontEpoxyModel_, NoCustomFontEpoxyModel.Holder> listener);

    NoCustomFontEpoxyModelBuilder onUnbind(OnModelUnboundListener<NoCustomFontEpoxyModel_, NoCustomFontEpoxyModel.Holder> listener);

    NoCustomFontEpoxyModelBuilder layout(int layoutRes);

    NoCustomFontEpoxyModelBuilder id(long id1, long id2);

    NoCustomFontEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NoCustomFontEpoxyModel_, NoCustomFontEpoxyModel.Holder> listener);

    NoCustomFontEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoCustomFontEpoxyModel_, NoCustomFontEpoxyModel.Holder> listener);

    NoCustomFontEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * The callback can set how many grid columns this row takes in place of the default span size.
     */
    NoCustomFontEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
