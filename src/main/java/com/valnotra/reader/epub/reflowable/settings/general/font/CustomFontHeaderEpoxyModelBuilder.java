/*
 * Chainable setters for a CustomFontHeaderEpoxyModel row: its Epoxy id, layout, lifecycle hooks,
 * span size, title resource and add-font listener. Each setter returns the builder type so calls
 * can be chained.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CustomFontHeaderEpoxyModelBuilder {
    /**
     * The id overloads give the header a stable Epoxy identity, so it is matched with itself
     * across rebuilds when Epoxy diffs.
     */
    CustomFontHeaderEpoxyModelBuilder id(long id);

    CustomFontHeaderEpoxyModelBuilder id(long id1, long id2);

    CustomFontHeaderEpoxyModelBuilder id(CharSequence key);

    CustomFontHeaderEpoxyModelBuilder id(CharSequence key, long id);

    CustomFontHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CustomFontHeaderEpoxyModelBuilder id(Number... ids);

    CustomFontHeaderEpoxyModelBuilder layout(int layoutRes);

    /**
     * Null hides the header's add-font view; a listener makes the view visible and is called on
     * each tap.
     */
    CustomFontHeaderEpoxyModelBuilder onAddFontClickListener(OnAddFontClickListener onAddFontClickListener);

    CustomFontHeaderEpoxyModelBuilder onBind(OnModelBoundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelBoundListener);

    CustomFontHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelUnboundListener);

    CustomFontHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelVisibilityChangedListener);

    CustomFontHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelVisibilityStateChangedListener);

    CustomFontHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Must be set before binding, since the model's default of -1 is not a valid string resource.
     */
    CustomFontHeaderEpoxyModelBuilder titleResId(int titleResId);
}
