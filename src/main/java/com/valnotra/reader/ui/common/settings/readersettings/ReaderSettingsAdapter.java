/*
 * Supplies the rows of a list of reader settings presets. The constructor keeps only entries with
 * a name, sorts them by name, and frames them with two synthetic entries: a default row first and
 * an add-more row last. When the current settings were stored without a name, they go right after
 * the default row. getView draws each row and colours the current entry with the accent colour. It
 * sends clicks by position: the first row to defaultItemClickListener, the last to
 * addMoreItemClickListener, and the rest to itemClickListener with that row's entry. getCount and
 * getItem read the rebuilt settings list, not the list handed to the ArrayAdapter super
 * constructor.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.ui.common.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class ReaderSettingsAdapter extends ArrayAdapter<ReaderSettings> {
    /**
     * Compared by localId to pick the highlighted row. Replacing it through setCurrentSettings
     * changes only rows drawn afterwards and does not rebuild the list.
     */
    private ReaderSettings currentSettings;
    /**
     * After the constructor this holds the display order. For example, named entries B and A plus
     * an unnamed current entry give default, current, A, B, add more.
     */
    private List<ReaderSettings> settings;
    private final Function1<ReaderSettings, Unit> itemClickListener;
    private final Function0<Unit> defaultItemClickListener;
    private final Function0<Unit> addMoreItemClickListener;
    private final ReaderSettings defaultItem;
    private final ReaderSettings addMoreItem;

    public ReaderSettingsAdapter(Context context, ReaderSettings initialCurrentSettings, List<ReaderSettings> allSettings, Function1<? super ReaderSettings, Unit> itemClickListener, Function0<Unit> defaultItemClickListener, Function0<Unit> addMoreItemClickListener) {
        super(context, 0, allSettings);
        this.currentSettings = initialCurrentSettings;
        this.settings = allSettings;
        this.itemClickListener = (Function1<ReaderSettings, Unit>) itemClickListener;
        this.defaultItemClickListener = defaultItemClickListener;
        this.addMoreItemClickListener = addMoreItemClickListener;
        // Synthetic row that carries only a localized name. Clicks on it are routed by its
        // position, not by its contents.
        this.defaultItem = new ReaderSettings(null, null, context.getString(R.string.settings_reader_settings_name_default),
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                268435451);
        this.addMoreItem = new ReaderSettings(null, null, context.getString(R.string.settings_reader_settings_name_add_more),
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                268435451);
        // Current settings that were stored but never named are shown as an extra entry
        boolean isCustomSettings = false;
        // The name filter below would otherwise drop this entry, since its name is null.
        if (this.currentSettings != null) {
            ReaderSettings readerSettings = this.currentSettings;
            if (readerSettings.localId != null) {
                ReaderSettings readerSettings2 = this.currentSettings;
                if (readerSettings2.name == null) {
                    isCustomSettings = true;
                }
            }
        }
        Iterable<ReaderSettings> allItems = this.settings;
        Collection<ReaderSettings> namedSettings = new ArrayList<>();
        for (ReaderSettings it : allItems) {
            // Unnamed entries are removed here, so an unnamed entry that is not the current
            // settings never appears.
            if (it.name != null) {
                namedSettings.add(it);
            }
        }
        List sortedSettings = CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith((Iterable) namedSettings, (Comparator) new ReaderSettingsAdapter$special$$inlined$sortedBy$1()));
        if (isCustomSettings) {
            ReaderSettings readerSettings3 = this.currentSettings;
            sortedSettings.add(0, readerSettings3);
        }
        // Inserted after the custom entry, so the default row ends at index 0 and the custom one
        // at index 1. getView treats index 0 as the default row.
        sortedSettings.add(0, this.defaultItem);
        // Always last, which is where getView looks for the add-more row; the constructor
        // therefore always yields at least two rows.
        sortedSettings.add(this.addMoreItem);
        this.settings = sortedSettings;
    }

    public final ReaderSettings getCurrentSettings() {
        return this.currentSettings;
    }

    public final void setCurrentSettings(ReaderSettings readerSettings) {
        this.currentSettings = readerSettings;
    }

    public final List<ReaderSettings> getSettings() {
        return this.settings;
    }

    /**
     * Replaces the rows without adding the synthetic entries and without notifying the adapter.
     * getView still routes the first and last positions to the default and add-more listeners.
     */
    public final void setSettings(List<ReaderSettings> list) {
        this.settings = list;
    }

    public final Function1<ReaderSettings, Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    public final Function0<Unit> getDefaultItemClickListener() {
        return this.defaultItemClickListener;
    }

    public final Function0<Unit> getAddMoreItemClickListener() {
        return this.addMoreItemClickListener;
    }

    @Override // android.widget.Adapter, android.widget.ListAdapter
    public final int getCount() {
        return this.settings.size();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final ReaderSettings getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        if (position >= 0 && position < this.settings.size()) {
            return this.settings.get(position);
        }
        return null;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A fresh row is inflated and its ViewHolder is stored in the tag. A recycled row reuses
        // the tag's holder, so convertView must come from this adapter.
        if (view == null) {
            View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reader_settings, parent, false);
            holder = new ViewHolder(inflatedView);
            inflatedView.setTag(holder);
            view = inflatedView;
        } else {
            Object tag = view.getTag();
            holder = (ViewHolder) tag;
        }
        ReaderSettings settings = getItem(position);
        updateThemeColors(holder, settings);
        String name = settings.name;
        // A null or empty name shows the not-saved text, which is what the unnamed current entry
        // displays.
        Boolean hasName = name != null ? Boolean.valueOf(((CharSequence) name).length() > 0) : null;
        TextView nameTextView = holder.getNameTextView();
        nameTextView.setText((hasName != null ? hasName.booleanValue() : false) ? settings.name : nameTextView.getContext().getString(R.string.settings_reader_settings_name_not_saved));
        // Row kind comes from position alone. With the minimal two-row list, position 0 is the
        // default row and position 1, equal to getCount() - 1, is the add-more row.
        boolean isDefaultItemType = position == 0;
        boolean isAddMoreItemType = position == getCount() - 1;
        if (isDefaultItemType) {
            // A new listener is set on every call, so a recycled view never keeps the handler of
            // the row it showed before.
            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    ReaderSettingsAdapter.handleDefaultItemClick(ReaderSettingsAdapter.this, clickedView);
                }
            });
        } else if (isAddMoreItemType) {
            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    ReaderSettingsAdapter.handleAddMoreItemClick(ReaderSettingsAdapter.this, clickedView);
                }
            });
        } else {
            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    ReaderSettingsAdapter.handleItemClick(ReaderSettingsAdapter.this, settings, clickedView);
                }
            });
        }
        return view;
    }

    private static void handleDefaultItemClick(ReaderSettingsAdapter adapter, View view) {
        adapter.defaultItemClickListener.invoke();
    }

    private static void handleAddMoreItemClick(ReaderSettingsAdapter adapter, View view) {
        adapter.addMoreItemClickListener.invoke();
    }

    private static void handleItemClick(ReaderSettingsAdapter adapter, ReaderSettings settings, View view) {
        adapter.itemClickListener.invoke(settings);
    }

    private final void updateThemeColors(ViewHolder holder, ReaderSettings readerSettings) {
        holder.getNameTextView().setTextColor(isCurrent(readerSettings) ? ContextCompat.getColor(getContext(), R.color.colorAccent) : ContextCompat.getColor(getContext(), R.color.spinnerMenuText));
    }

    private final boolean isCurrent(ReaderSettings readerSettings) {
        // Entries without a localId are never highlighted, and nothing is highlighted while
        // currentSettings is null.
        return readerSettings.localId != null && Intrinsics.areEqual(readerSettings.localId, this.currentSettings == null ? null : this.currentSettings.localId);
    }

    /**
     * Caches the name view so findViewById runs once per inflated row rather than on every
     * getView.
     */
    static final class ViewHolder {
        private final TextView nameTextView;

        public ViewHolder(View view) {
            View nameView = view.findViewById(R.id.name_text_view);
            this.nameTextView = (TextView) nameView;
        }

        public final TextView getNameTextView() {
            return this.nameTextView;
        }
    }
}
