/*
 * Fluent setters for TapZoneActionEpoxyModel_, each returning the builder so calls can chain; the
 * tapZoneAction extension hands a new model to its initializer through this type. Only nameResId,
 * selected and listener map to fields of TapZoneActionEpoxyModel, and the rest are Epoxy identity,
 * layout, span and lifecycle hooks.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TapZoneActionEpoxyModelBuilder {
    TapZoneActionEpoxyModelBuilder id(long id);

    TapZoneActionEpoxyModelBuilder id(long id1, long id2);

    TapZoneActionEpoxyModelBuilder id(CharSequence key);

    TapZoneActionEpoxyModelBuilder id(CharSequence key, long id);

    TapZoneActionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The controller uses this overload with the action's hashCode as the only id.
     */
    TapZoneActionEpoxyModelBuilder id(Number... ids);

    /**
     * Replaces item_selectable_item; any replacement layout still needs name_text_view and
     * select_check_box for the holder.
     */
    TapZoneActionEpoxyModelBuilder layout(int layoutRes);

    /**
     * Required before the row is clicked; it runs for clicks on both the label and the checkbox.
     */
    TapZoneActionEpoxyModelBuilder listener(Function0<Unit> listener);

    /**
     * Must be non-null by bind time.
     */
    TapZoneActionEpoxyModelBuilder nameResId(Integer nameResId);

    TapZoneActionEpoxyModelBuilder onBind(OnModelBoundListener<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onUnbind(OnModelUnboundListener<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    /**
     * Sets the checkbox state applied on each bind.
     */
    TapZoneActionEpoxyModelBuilder selected(boolean selected);

    TapZoneActionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
