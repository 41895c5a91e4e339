package com.valnotra.reader.epub.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import shared.NullChecks;
import shared.PlaybackRate;

public final class EpubAudioRatesAdapter extends ArrayAdapter<PlaybackRate> {
    public static final int $stable = 8;
    private PlaybackRate[] values;

    /**
     * Initializes a new instance of the EpubAudioRatesAdapter class.
     *
     * @param context The context in which the adapter is used.
     * @param values  The array of PlaybackRate values to be used in the adapter.
     */
    public EpubAudioRatesAdapter(Context context,

                                 PlaybackRate[] values) {
        // Resource 0 is never inflated by getView, which inflates item_epub_rate itself. The
        // checks follow super because Java requires the super call to come first. The rates are
        // copied into a list that setValues can replace.
        super(context, 0, new java.util.ArrayList<>(java.util.Arrays.asList(values)));
        NullChecks.checkParameter(context, "");
        NullChecks.checkParameter(values, "");
        this.values = values;
    }

    /**
     * Returns all PlaybackRate available in the adapter
     */
    public final PlaybackRate[] getValues() {
        return this.values;
    }

    /**
     * Set values
     */
    public final void setValues(PlaybackRate[] playbackRateArr) {
        NullChecks.checkParameter(playbackRateArr, "");
        this.values = playbackRateArr;
        // clear and addAll each request a redraw.
        clear();
        addAll(playbackRateArr);
    }

    /**
     * Method that will be responsible for
     * drawing a PlaybackRate entity
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NullChecks.checkParameter(parent, "");
        // Recycled rows are reused as they are; a new row is inflated with attachToRoot false
        // because the parent list attaches it.
        View view = convertView == null ? LayoutInflater.from(getContext()).inflate(R.layout.item_epub_rate, parent, false) : convertView;
        PlaybackRate item = getItem(position);
        if (item != null) {
            NullChecks.checkNotNull(view);
            TextView textView = view.findViewById(R.id.name_text_view);
            textView.setText(item.name);
            Context context = textView.getContext();
            NullChecks.checkExpression(context, "");

            NullChecks.checkParameter(context, "");
            // The color is set on every bind, because a recycled row may still hold whatever color
            // it was last given.
            textView.setTextColor(ContextCompat.getColor(context, R.color.textDark));
        }
        NullChecks.checkNotNull(view);
        return view;
    }

    /**
     * Get the filter and change the content of an adapter
     *
     * @return Filter
     */
    @Override
    public final Filter getFilter() {
        // The constraint is ignored. Every filter pass yields the full values array, so typing
        // never narrows the list of rates.
        return new Filter() {
            /**
             * When the filter is executed, the contents of the adapter become all PlaybackRate
             *
             * @return FilterResults
             */
            @Override
            protected final FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // An empty array gives a count of 0, not null results.
                filterResults.values = EpubAudioRatesAdapter.this.getValues();
                filterResults.count = EpubAudioRatesAdapter.this.getValues().length;
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // filterResults is not applied. Only a redraw is requested, from the adapter's
                // current data.
                EpubAudioRatesAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
