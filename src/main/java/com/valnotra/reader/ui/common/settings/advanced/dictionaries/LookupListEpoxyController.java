/*
 * Builds the dictionary list rows from a map of dictionaries to their statuses and from the
 * selected package id, both fixed at construction. buildModels emits one DictionaryEpoxyModel_ per
 * kept entry, keyed by package id, in the map's iteration order. A row counts as selected only
 * when its package id matches and the dictionary is also on the device. Clicks go to whichever
 * listener is set at the moment of the click.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import com.valnotra.common.model.BookDictionaryStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionaryItem;
import com.airbnb.epoxy.EpoxyController;

public final class LookupListEpoxyController extends EpoxyController {
    private final Map<DictionaryItem, BookDictionaryStatus> items;
    private final String selectedPackageId;
    /**
     * May be null; clicks are then ignored.
     */
    private OnLookupItemClickListener onItemClickListener;

    public LookupListEpoxyController(final Map<DictionaryItem, BookDictionaryStatus> items, final String selectedPackageId) {
        super();
        Intrinsics.checkNotNullParameter(items, "");
        this.items = items;
        this.selectedPackageId = selectedPackageId;
    }

    public final OnLookupItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(final OnLookupItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void buildModels() {
        // Only dictionaries available to the user are listed.
        final Map<DictionaryItem, BookDictionaryStatus> available = new LinkedHashMap<>();
        // Copying into the LinkedHashMap keeps the kept rows in the source map's iteration order.
        for (final Map.Entry<DictionaryItem, BookDictionaryStatus> entry : this.items.entrySet()) {
            if (entry.getValue().getAvailableForUser()) {
                available.put(entry.getKey(), entry.getValue());
            }
        }
        for (final Map.Entry<DictionaryItem, BookDictionaryStatus> entry : available.entrySet()) {
            // Package ids serve as the row ids, so each entry needs a distinct one.
            new DictionaryEpoxyModel_().id(entry.getKey().packageId).titleResId(entry.getKey().nameResId).selected(this.isSelected(entry.getKey())).listener(() -> {
                final OnLookupItemClickListener onItemClickListener = this.onItemClickListener;
                if (onItemClickListener != null) {
                    // Passes the on-device flag, so the listener can tell a dictionary that is on
                    // the device from one that is not.
                    onItemClickListener.onItemClicked(entry.getKey(), entry.getValue().getAvailableOnDevice());
                }
                return Unit.INSTANCE;
            }).addTo(this);
        }
    }

    private final boolean isSelected(final DictionaryItem dictionaryItem) {
        if (Intrinsics.areEqual(this.selectedPackageId, dictionaryItem.packageId)) {
            final BookDictionaryStatus status = this.items.get(dictionaryItem);
            // Example: the selected id matches but the status reports availableOnDevice as false,
            // so the row shows as unselected; a missing status gives the same result.
            final Boolean availableOnDevice = status != null ? status.getAvailableOnDevice() : null;
            return availableOnDevice != null && availableOnDevice;
        }
        return false;
    }
}
