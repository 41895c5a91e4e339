/*
 * Builds the dictionary list rows for an Epoxy RecyclerView from a map of dictionaries to their
 * status. buildModels keeps only entries available for the user, gives every row the theme
 * background, and colours a title with the primary colour when isSelected finds the current,
 * installed dictionary, otherwise with the theme's item colour. A click goes through the optional
 * listener, which receives the dictionary and whether it is on the device. The listener is read at
 * click time, so it can be set after models are built.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import o.DictionaryInfo;
import o.DictionaryStatus;
import o.ReaderThemeColors;

public final class DictionariesEpoxyController extends EpoxyController {
    private final Map<DictionaryInfo, DictionaryStatus> dictionaries;
    /**
     * The current dictionary, may be null; rows are matched against it by packageId only.
     */
    private final DictionaryInfo dictionary;
    /**
     * Null until set; while it is null, clicks on rows do nothing.
     */
    private OnDictionaryClickListener<DictionaryInfo> onItemClickListener;
    private final ReaderThemeColors themeColors;
    private final Context context;

    public DictionariesEpoxyController(Context context, ReaderThemeColors themeColors, Map<DictionaryInfo, DictionaryStatus> map, DictionaryInfo dictionaryInfo) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(themeColors, "");
        Intrinsics.checkNotNullParameter(map, "");
        this.context = context;
        this.themeColors = themeColors;
        this.dictionaries = map;
        this.dictionary = dictionaryInfo;
    }

    public final OnDictionaryClickListener<DictionaryInfo> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnDictionaryClickListener<DictionaryInfo> onDictionaryClickListener) {
        this.onItemClickListener = onDictionaryClickListener;
    }

    // Selected only when it is the current dictionary and it is installed on the device
    private final boolean isSelected(DictionaryInfo dictionaryInfo) {
        DictionaryInfo dictionaryInfo2 = this.dictionary;
        boolean b = false;
        // When the packageIds match, the status is looked up for the stored current dictionary. A
        // missing status or a null availableOnDevice leaves the result false, so an uninstalled
        // current dictionary is not highlighted.
        if (Intrinsics.areEqual(dictionaryInfo2 != null ? dictionaryInfo2.packageId : null, dictionaryInfo.packageId)) {
            DictionaryStatus dictionaryStatus = this.dictionaries.get(this.dictionary);
            Boolean b2 = dictionaryStatus != null ? dictionaryStatus.availableOnDevice : null;
            if (b2 != null) {
                b = b2.booleanValue();
            }
        }
        return b;
    }

    @Override
    public final void buildModels() {
        // Filtering into a LinkedHashMap keeps the source map's iteration order for the rows;
        // entries that are not availableForUser get no row.
        Map<DictionaryInfo, DictionaryStatus> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<DictionaryInfo, DictionaryStatus> entry : this.dictionaries.entrySet()) {
            // Each status in the map must be non-null, or this dereference throws.
            if (entry.getValue().availableForUser) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Context context2 = this.context;
        ReaderThemeColors readerThemeColors2 = this.themeColors;
        Iterator<Map.Entry<DictionaryInfo, DictionaryStatus>> it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<DictionaryInfo, DictionaryStatus> next2 = it.next();
            // The packageId is the Epoxy model id, so it should be unique per row. Example: the
            // current installed dictionary gets colorPrimary as its text colour, and every other
            // row gets itemsColor.
            DictionaryEpoxyModel_ textColor = new DictionaryEpoxyModel_().id((CharSequence) next2.getKey().packageId).titleResId(next2.getKey().nameResId).backgroundColor(readerThemeColors2.backgroundColor).textColor(isSelected(next2.getKey()) ? ContextCompat.getColor(context2, com.valnotra.reader.ui.common.R.color.colorPrimary) : readerThemeColors2.itemsColor);
            // The listener field is read when the row is clicked, not when it is built, so a
            // listener set later still receives clicks.
            textColor.listener((Function0<Unit>) () -> {
                OnDictionaryClickListener<DictionaryInfo> listener = getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClicked(next2.getKey(), next2.getValue().availableOnDevice);
                }
                return Unit.INSTANCE;
            });
            textColor.addTo(this);
        }
    }
}
