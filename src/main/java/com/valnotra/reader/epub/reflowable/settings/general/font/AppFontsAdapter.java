/*
 * Supplies rows for a font picker list. Each FontOption becomes one inflated row whose text is the
 * option's display name, drawn in that font where one can be loaded. getView reuses recycled rows
 * through a ViewHolder stored in the view tag and resolves the item with getItem. It maps the item
 * to a name and an optional family, then loads the typeface through FontUtilsKt. The list given to
 * the constructor is the one that getCount, getItem and the filter read.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class AppFontsAdapter extends ArrayAdapter<FontOption> {
    private List<? extends FontOption> values;

    /**
     * The same list is handed to the base class and kept in values; getCount, getItem and the
     * filter all read values rather than the base class's copy.
     */
    public AppFontsAdapter(Context context, List<? extends FontOption> list) {
        super(context, 0, (List<FontOption>) list);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(list, "");
        this.values = list;
    }

    @Override
    public final int getCount() {
        return this.values.size();
    }

    @Override
    public final FontOption getItem(int position) {
        // Out-of-range positions, including negatives, return null instead of throwing; getView
        // then leaves the row's text and typeface as they were.
        if (position >= 0 && position < ((Collection<?>) this.values).size()) {
            return this.values.get(position);
        }
        return null;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        ViewHolder viewHolder;
        // A row is inflated only when nothing is recycled, and its ViewHolder is stored as the tag
        // so later reuse skips findViewById. A recycled view must carry that tag, or the non-null
        // check fails.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_epub_font, viewGroup, false);
            Intrinsics.checkNotNull(view);
            ViewHolder createdHolder = new ViewHolder(view);
            view.setTag(createdHolder);
            viewHolder = createdHolder;
        } else {
            Object tag = view.getTag();
            Intrinsics.checkNotNull(tag, "");
            viewHolder = (ViewHolder) tag;
        }
        updateThemeColors(viewHolder);
        FontOption item = getItem(position);
        if (item != null) {
            // Default and CustomFonts show a localized label and have no family, so they render in
            // Typeface.DEFAULT. A BuiltIn option shows its family name and loads that same family.
            // Any other FontOption subtype throws.
            boolean isDefault = item instanceof FontOption.Default;
            Typeface typeface = null;
            // first: displayed name, second: font family to load the typeface from
            Pair<String, String> pair;
            if (isDefault) {
                pair = new Pair<>(getContext().getString(R.string.epub_settings_font_name_default), null);
            } else if (item instanceof FontOption.CustomFonts) {
                pair = new Pair<>(getContext().getString(R.string.epub_settings_font_name_custom), null);
            } else {
                if (!(item instanceof FontOption.BuiltIn)) {
                    throw new NoWhenBranchMatchedException();
                }
                pair = new Pair<>(((FontOption.BuiltIn) item).getFontFamily().familyName, ((FontOption.BuiltIn) item).getFontFamily().familyName);
            }
            Object first = pair.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "");
            String fontName = (String) pair.getSecond();
            if (fontName != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "");
                typeface = FontUtilsKt.typefaceFromName(context, fontName);
            }
            TextView nameTextView = viewHolder.getNameTextView();
            nameTextView.setText((CharSequence) first);
            // When there was no family, or it could not be turned into a typeface, the default
            // face is set explicitly so a recycled row does not keep the previous row's font.
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            nameTextView.setTypeface(typeface);
        }
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override
    public final Filter getFilter() {
        Object filter = new Filter() {

            @Override
            protected final Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = AppFontsAdapter.this.values;
                filterResults.count = AppFontsAdapter.this.values.size();
                return filterResults;
            }

            @Override
            protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                AppFontsAdapter.this.notifyDataSetChanged();
            }
        };
        return (Filter) filter;
    }

    private final void updateThemeColors(ViewHolder viewHolder) {
    }

    /**
     * Caches the row's name TextView, looked up once from R.id.font_text_view when the row is
     * inflated.
     */
    static final class ViewHolder {
        private final TextView nameTextView;

        public ViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            View foundView = view.findViewById(R.id.font_text_view);
            Intrinsics.checkNotNullExpressionValue(foundView, "");
            this.nameTextView = (TextView) foundView;
        }

        public final TextView getNameTextView() {
            return this.nameTextView;
        }
    }
}
