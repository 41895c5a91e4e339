package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import o.getNewListSize;
import o.hasDragFlag;
import o.hasSwipeFlag;
import o.interpolateOutOfBoundsScroll;
import o.isItemViewSwipeEnabled;

/**
 * Fluent setters; each returns the builder so calls can be chained.
 */
public interface TapZoneActionEpoxyModelBuilder {
    TapZoneActionEpoxyModelBuilder id(long id);

    TapZoneActionEpoxyModelBuilder id(long id1, long id2);

    TapZoneActionEpoxyModelBuilder id(CharSequence key);

    TapZoneActionEpoxyModelBuilder id(CharSequence key, long id);

    TapZoneActionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Ids should be stable and unique among rows, or row updates mix up items.
     */
    TapZoneActionEpoxyModelBuilder id(Number... ids);

    TapZoneActionEpoxyModelBuilder layout(int layoutRes);

    TapZoneActionEpoxyModelBuilder listener(Function0<Unit> listener);

    /**
     * Required before binding; see TapZoneActionEpoxyModel.bind.
     */
    TapZoneActionEpoxyModelBuilder nameResId(Integer nameResId);

    /**
     * The bind, unbind and visibility callbacks receive both the model and its holder.
     */
    TapZoneActionEpoxyModelBuilder onBind(hasSwipeFlag<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onUnbind(hasDragFlag<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onVisibilityChanged(interpolateOutOfBoundsScroll<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder onVisibilityStateChanged(isItemViewSwipeEnabled<TapZoneActionEpoxyModel_, TapZoneActionEpoxyModel.Holder> listener);

    TapZoneActionEpoxyModelBuilder selected(boolean selected);

    TapZoneActionEpoxyModelBuilder spanSizeOverride(getNewListSize.asBinder spanSizeCallback);
}
