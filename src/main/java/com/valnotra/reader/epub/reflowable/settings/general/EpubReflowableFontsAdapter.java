/*
 * Supplies the rows of a font list. Each EpubBookFont is shown as its name, in the textDark colour
 * and in the typeface obtained for that name. A row is inflated from item_epub_font only when no
 * convertView is given to reuse. The values array is held next to the list given to ArrayAdapter.
 * The filter ignores its constraint, reports that whole array and then only asks the list to
 * redraw.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.epub.core.EpubBookFont;
import com.valnotra.reader.epub.reflowable.R;

import o.MarginLayoutParamsCompatApi17Impl;
import o.drawShadow;

public final class EpubReflowableFontsAdapter extends ArrayAdapter<EpubBookFont> {
    /**
     * getItem reads the list passed to super, and setValues does not change that list.
     */
    private EpubBookFont[] values;

    public EpubReflowableFontsAdapter(Context context, EpubBookFont[] values) {
        super(context, 0, values);
        MarginLayoutParamsCompatApi17Impl.asBinder(context, "");
        MarginLayoutParamsCompatApi17Impl.asBinder(values, "");
        this.values = values;
    }

    public final EpubBookFont[] getValues() {
        return this.values;
    }

    public final void setValues(EpubBookFont[] values) {
        MarginLayoutParamsCompatApi17Impl.asBinder(values, "");
        this.values = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MarginLayoutParamsCompatApi17Impl.asBinder(parent, "");
        if (convertView == null) {
            // attachToRoot is false so that the parent attaches the row itself, while passing
            // parent still gives the row its layout params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_epub_font, parent, false);
        }
        EpubBookFont item = getItem(position);
        // A null item skips binding, and the row is returned as inflated or reused.
        if (item != null) {
            drawShadow fontLoader = drawShadow.asInterface;
            Context context = getContext();
            MarginLayoutParamsCompatApi17Impl.getDefaultImpl(context, "");
            String name = item.getName();
            MarginLayoutParamsCompatApi17Impl.asBinder(name);
            // The typeface comes from drawShadow.xg_ with the font name and may be null. That case
            // is handled below.
            Typeface typeface = drawShadow.xg_(context, name);
            MarginLayoutParamsCompatApi17Impl.asBinder(convertView);
            TextView textView = (TextView) convertView.findViewById(R.id.font_text_view);
            textView.setText((CharSequence) item.getName());
            Context context2 = textView.getContext();
            MarginLayoutParamsCompatApi17Impl.getDefaultImpl(context2, "");
            int textDark = R.color.textDark;
            MarginLayoutParamsCompatApi17Impl.asBinder(context2, "");
            // The colour resource is resolved against the text view's own context.
            textView.setTextColor(ContextCompat.getColor(context2, textDark));
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            textView.setTypeface(typeface);
        }
        MarginLayoutParamsCompatApi17Impl.asBinder(convertView);
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected final Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // The constraint is not used: results always hold the full values array and its
                // length.
                filterResults.values = EpubReflowableFontsAdapter.this.getValues();
                filterResults.count = EpubReflowableFontsAdapter.this.getValues().length;
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // The results are not copied into the adapter; it only redraws.
                EpubReflowableFontsAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
