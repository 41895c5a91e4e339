/*
 * Lists book fonts in a dropdown-style adapter, drawing each row's name in the typeface it stands
 * for. getView reuses a recycled row when one is given, loads the typeface by the font's name
 * through FontLoader, and falls back to the default typeface when loading returns null. The filter
 * ignores its query and always reports the whole values array, then asks the list to redraw.
 */
package com.valnotra.reader.epub.ui.settings.general;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valnotra.reader.epub.core.EpubBookFont;
import com.valnotra.reader.epub.ui.R;

import kotlin.jvm.internal.Intrinsics;

import o.FontLoader;

public final class EpubFontsAdapter extends ArrayAdapter<EpubBookFont> {
    /**
     * Kept apart from the items the base adapter holds; setValues changes only what the filter
     * reports, not the rows getView reads through getItem.
     */
    private EpubBookFont[] values;

    public final EpubBookFont[] getValues() {
        return this.values;
    }

    public final void setValues(EpubBookFont[] values) {
        this.values = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            int layoutId = R.layout.item_epub_font;
            view = inflater.inflate(layoutId, parent, false);
        } else {
            view = convertView;
        }

        // A null item leaves the row as inflated or recycled, so a reused row still shows its
        // previous font.
        EpubBookFont item = this.getItem(position);
        if (item != null) {
            FontLoader fontLoader = FontLoader.INSTANCE;
            Context context = this.getContext();
            String name = item.getName();
            // The name is both the shown label and the key used to load the typeface, so a font
            // without a name throws here.
            Intrinsics.checkNotNull(name);
            Typeface typeface = fontLoader.loadTypeface(context, name);
            Intrinsics.checkNotNull(view);
            TextView textView = (TextView)view.findViewById(R.id.font_text_view);
            textView.setText((CharSequence)item.getName());
            Typeface shownTypeface;
            if (typeface != null) {
                shownTypeface = typeface;
            } else {
                shownTypeface = Typeface.DEFAULT;
            }

            textView.setTypeface(shownTypeface);
        }

        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final Filter getFilter() {
        Filter filter = (Filter)(new Filter() {
            @Override
            protected final FilterResults performFiltering(CharSequence constraint) {
                // Every constraint, including null or empty, yields all values, so typed text
                // never narrows the list.
                FilterResults filterResults = new FilterResults();
                filterResults.values = EpubFontsAdapter.this.getValues();
                filterResults.count = EpubFontsAdapter.this.getValues().length;
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence constraint, FilterResults results) {
                EpubFontsAdapter.this.notifyDataSetChanged();
            }
        });
        return filter;
    }

    public EpubFontsAdapter(Context context, EpubBookFont[] values) {
        // Resource id 0 is passed because getView inflates item_epub_font itself.
        super(context, 0, values);
        this.values = values;
    }
}
