package com.valnotra.reader.ui.common.settings.readersettings;

import kotlin.Unit;

import o.EpoxyModel;
import o.Function0;
import o.Function1;
import o.OnModelBoundListener;
import o.OnModelUnboundListener;
import o.OnModelVisibilityChangedListener;
import o.OnModelVisibilityStateChangedListener;
import o.ReaderSettings;

/**
 * Chainable setters for the reader settings row, as used by the controller and by readerSettings
 * in the extension file.
 */
public interface ReaderSettingsEpoxyModelBuilder {
    /**
     * A null checkedId means no entry is selected.
     */
    ReaderSettingsEpoxyModelBuilder checkedId(Long checkedId);

    ReaderSettingsEpoxyModelBuilder id(long id);

    ReaderSettingsEpoxyModelBuilder id(long id1, long id2);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key, long id);

    ReaderSettingsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The controller passes a single localId through this overload.
     */
    ReaderSettingsEpoxyModelBuilder id(Number... ids);

    ReaderSettingsEpoxyModelBuilder layout(int layoutRes);

    ReaderSettingsEpoxyModelBuilder onBind(OnModelBoundListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelBoundListener);

    ReaderSettingsEpoxyModelBuilder onClicked(Function0<Unit> onClicked);

    ReaderSettingsEpoxyModelBuilder onDeleted(Function1<? super ReaderSettings, Unit> onDeleted);

    ReaderSettingsEpoxyModelBuilder onUnbind(OnModelUnboundListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelUnboundListener);

    ReaderSettingsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelVisibilityChangedListener);

    ReaderSettingsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReaderSettingsEpoxyModel_, ReaderSettingsEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    ReaderSettingsEpoxyModelBuilder readerSettings(ReaderSettings readerSettings);

    ReaderSettingsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
