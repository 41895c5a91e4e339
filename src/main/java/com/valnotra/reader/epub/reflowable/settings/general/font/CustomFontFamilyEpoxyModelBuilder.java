/*
 * Chainable setters that configure a CustomFontFamilyEpoxyModel row from an Epoxy controller. They
 * cover the row's data (name, styles, font path, selection), its two click callbacks, and its id,
 * layout and Epoxy lifecycle hooks. Every method returns the builder type, so calls can be
 * chained.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import com.valnotra.common.model.BookFontStyle;

import java.util.Set;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CustomFontFamilyEpoxyModelBuilder {
    CustomFontFamilyEpoxyModelBuilder availableStyles(Set<BookFontStyle> availableStyles);

    CustomFontFamilyEpoxyModelBuilder familyName(String familyName);

    CustomFontFamilyEpoxyModelBuilder fontPath(String fontPath);

    /**
     * The id overloads give the row its Epoxy identity. Epoxy matches models with equal ids across
     * rebuilds when diffing, so a stable value per family lets the row be updated in place instead
     * of being treated as a new item.
     */
    CustomFontFamilyEpoxyModelBuilder id(long id);

    CustomFontFamilyEpoxyModelBuilder id(long id1, long id2);

    CustomFontFamilyEpoxyModelBuilder id(CharSequence key);

    CustomFontFamilyEpoxyModelBuilder id(CharSequence key, long id);

    CustomFontFamilyEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CustomFontFamilyEpoxyModelBuilder id(Number... ids);

    /**
     * Replaces the default item_custom_font_family layout for this row.
     */
    CustomFontFamilyEpoxyModelBuilder layout(int layoutRes);

    CustomFontFamilyEpoxyModelBuilder onBind(OnModelBoundListener<CustomFontFamilyEpoxyModel_, CustomFontFamilyEpoxyModel.Holder> onModelBoundListener);

    /**
     * Passing null leaves the row without a delete button, since bind hides the button when no
     * listener is set.
     */
    CustomFontFamilyEpoxyModelBuilder onDeleteFontFamilyClickListener(OnDeleteFontFamilyClickListener onDeleteFontFamilyClickListener);

    /**
     * Must be set before binding, because the model's getter throws when this callback was never
     * given.
     */
    CustomFontFamilyEpoxyModelBuilder onFontFamilyClickListener(Function0<Unit> onFontFamilyClickListener);

    CustomFontFamilyEpoxyModelBuilder onUnbind(OnModelUnboundListener<CustomFontFamilyEpoxyModel_, CustomFontFamilyEpoxyModel.Holder> onModelUnboundListener);

    CustomFontFamilyEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CustomFontFamilyEpoxyModel_, CustomFontFamilyEpoxyModel.Holder> onModelVisibilityChangedListener);

    CustomFontFamilyEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CustomFontFamilyEpoxyModel_, CustomFontFamilyEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    CustomFontFamilyEpoxyModelBuilder selected(boolean selected);

    CustomFontFamilyEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
