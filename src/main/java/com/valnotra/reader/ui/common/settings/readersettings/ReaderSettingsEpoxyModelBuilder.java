/*
 * Chainable setters for configuring a ReaderSettingsEpoxyModel_, each returning the builder. The
 * readerSettings helper hands this type to its lambda. The controller chains the same setters: id,
 * readerSettings, checkedId, onClicked and onDeleted.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public interface ReaderSettingsEpoxyModelBuilder {
    /**
     * Compared at bind with the entry's localId to decide the check box state; null ticks only
     * rows whose localId is null.
     */
    ReaderSettingsEpoxyModelBuilder checkedId(Long checkedId);

    ReaderSettingsEpoxyModelBuilder id(long id);

    ReaderSettingsEpoxyModelBuilder id(long id1, long id2);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key, long id);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The controller passes a one-element array holding the entry's localId.
     */
    ReaderSettingsEpoxyModelBuilder id(Number... ids);

    ReaderSettingsEpoxyModelBuilder layout(int layoutRes);

    ReaderSettingsEpoxyModelBuilder onBind(OnModelBoundListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelBoundListener);

    /**
     * Needed before bind, since the model's getter throws when it is unset; the same holds for
     * onDeleted and readerSettings.
     */
    ReaderSettingsEpoxyModelBuilder onClicked(Function0<Unit> onClicked);

    ReaderSettingsEpoxyModelBuilder onDeleted(Function1<? super ReaderSettings, Unit> onDeleted);

    ReaderSettingsEpoxyModelBuilder onUnbind(OnModelUnboundListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelUnboundListener);

    ReaderSettingsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelVisibilityChangedListener);

    ReaderSettingsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    /**
     * The entry whose name the row shows and whose localId is the check target.
     */
    ReaderSettingsEpoxyModelBuilder readerSettings(ReaderSettings readerSettings);

    ReaderSettingsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
