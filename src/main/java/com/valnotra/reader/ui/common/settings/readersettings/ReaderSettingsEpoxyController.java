/*
 * Turns the list given to the constructor into one selectable row model per entry, and keeps at
 * most one entry checked in checkedSettings. A row click toggles that selection and a delete click
 * asks the listener to delete. Both report unselect and select changes to the listener, then call
 * requestModelBuild so every row is rebuilt with the new checkedId. The list is kept by reference,
 * so the rows follow whatever it holds at each build.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import java.util.List;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyController;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class ReaderSettingsEpoxyController extends EpoxyController {
    /**
     * Matched against entries with equals, while rows show their check state by localId.
     */
    private ReaderSettings checkedSettings;
    private OnSettingsSelectListener onSettingsSelectListener;
    private final List<ReaderSettings> readerSettings;

    public interface OnSettingsSelectListener {
        void onSettingsDelete(ReaderSettings readerSettings);

        void onSettingsSelected(ReaderSettings readerSettings);

        void onSettingsUnselected(ReaderSettings readerSettings);
    }

    public ReaderSettingsEpoxyController(List<ReaderSettings> readerSettings) {
        super();
        this.readerSettings = readerSettings;
    }

    public final OnSettingsSelectListener getOnSettingsSelectListener() {
        return this.onSettingsSelectListener;
    }

    public final void setOnSettingsSelectListener(OnSettingsSelectListener onSettingsSelectListener) {
        this.onSettingsSelectListener = onSettingsSelectListener;
    }

    @Override
    public final void buildModels() {
        for (final ReaderSettings holder : this.readerSettings) {
            // The row id is the entry's localId, so entries need distinct localIds for Epoxy to
            // tell rows apart.
            ReaderSettingsEpoxyModel_ model = new ReaderSettingsEpoxyModel_().id(new Number[]{holder.localId}).readerSettings(holder);
            ReaderSettings readerSettings = this.checkedSettings;
            // The checked id is read when models are built, which is why each selection change
            // requests a rebuild.
            model.checkedId(readerSettings != null ? readerSettings.localId : null).onClicked(() -> {
                // A click toggles the selection of this settings entry
                ReaderSettings previous = ReaderSettingsEpoxyController.this.checkedSettings;
                // Example: with A checked, clicking B sets B, then reports onSettingsUnselected(A)
                // and onSettingsSelected(B). Clicking B again clears the selection and reports
                // only onSettingsUnselected(B).
                if (previous == null || !previous.equals(holder)) {
                    ReaderSettingsEpoxyController.this.checkedSettings = holder;
                    OnSettingsSelectListener listener = ReaderSettingsEpoxyController.this.onSettingsSelectListener;
                    if (listener != null) {
                        if (previous != null) {
                            listener.onSettingsUnselected(previous);
                        }
                        listener.onSettingsSelected(holder);
                    }
                } else {
                    ReaderSettingsEpoxyController.this.checkedSettings = null;
                    OnSettingsSelectListener listener = ReaderSettingsEpoxyController.this.onSettingsSelectListener;
                    if (listener != null) {
                        listener.onSettingsUnselected(holder);
                    }
                }
                ReaderSettingsEpoxyController.this.requestModelBuild();
                return Unit.INSTANCE;
            }).onDeleted(deleted -> {
                // Delete is reported before any unselect, so for a checked entry the listener sees
                // onSettingsDelete and then onSettingsUnselected.
                OnSettingsSelectListener listener = ReaderSettingsEpoxyController.this.onSettingsSelectListener;
                if (listener != null) {
                    listener.onSettingsDelete(holder);
                }
                if (holder.equals(ReaderSettingsEpoxyController.this.checkedSettings)) {
                    ReaderSettingsEpoxyController.this.checkedSettings = null;
                    if (listener != null) {
                        listener.onSettingsUnselected(holder);
                    }
                }
                // The rebuild re-reads the list given to the constructor, so the deleted row
                // disappears only if the listener removed it from that same list. A deleted checked
                // entry is unselected.
                ReaderSettingsEpoxyController.this.requestModelBuild();
                return Unit.INSTANCE;
            }).addTo(this);
        }
    }
}
