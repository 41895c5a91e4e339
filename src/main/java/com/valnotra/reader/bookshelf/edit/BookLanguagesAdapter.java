/*
 * Backs a list of book languages with an ArrayAdapter, inflating each row from ItemLanguageBinding
 * and showing the language's name. Rows are recycled through a LanguageHolder stored as the view's
 * tag, so a reused view skips inflation. The filter never narrows the list: it reports the values
 * array as its result, and publishResults only asks listeners to redraw.
 */
package com.valnotra.reader.bookshelf.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.databinding.ItemLanguageBinding;
import com.valnotra.reader.domain.model.book.BookLanguage;

public final class BookLanguagesAdapter extends ArrayAdapter<BookLanguage> {
    public static final int $stable = 8;
    /**
     * Binding of the most recently inflated row. Each new row overwrites it, so it only refers to
     * the current row inside the inflation branch of getView.
     */
    private ItemLanguageBinding languageBinding;
    private final LayoutInflater layoutInflater;
    /**
     * This is the array the filter reports, and setValues replaces it. getItem and getCount read
     * the array given to the ArrayAdapter constructor instead.
     */
    private BookLanguage[] values;

    final class LanguageHolder {
        public TextView nameTextView;

        public LanguageHolder() {
        }

        public final TextView getNameTextView() {
            return this.nameTextView;
        }

        public final void setNameTextView(TextView textView) {
            this.nameTextView = textView;
        }
    }

    public BookLanguagesAdapter(Context context, BookLanguage[] values) {
        // getView inflates its own rows instead of using this resource id.
        super(context, 0, values);
        this.values = values;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.layoutInflater = inflater;
    }

    public final BookLanguage[] getValues() {
        return this.values;
    }

    public final void setValues(BookLanguage[] values) {
        this.values = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LanguageHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so its root gets no layout params from the
            // list and is not attached here.
            ItemLanguageBinding binding = ItemLanguageBinding.inflate(layoutInflater);
            this.languageBinding = binding;
            TextView root = binding.getRoot();
            convertView = root;
            holder = new LanguageHolder();
            ItemLanguageBinding itemLanguageBinding = this.languageBinding;
            TextView textView = itemLanguageBinding.nameTextView;
            holder.setNameTextView(textView);
            // Storing the holder as the tag lets the else branch recover the TextView from a
            // recycled view without a lookup.
            root.setTag(holder);
        } else {
            Object tag = convertView.getTag();
            // This assumes every convertView came from this adapter. A view without a
            // LanguageHolder tag would fail the cast or yield a null holder.
            holder = (LanguageHolder) tag;
        }
        BookLanguage item = getItem(position);
        // When the item is null the text is left as it was, so a recycled row keeps the name it
        // showed before.
        if (item != null) {
            holder.getNameTextView().setText(item.getName());
        }
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        // Nothing is filtered out: every language stays listed whatever text is typed.
        return new Filter() {
            @Override
            protected final Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                // performFiltering runs on a worker thread, and the constraint is ignored.
                results.values = BookLanguagesAdapter.this.getValues();
                results.count = BookLanguagesAdapter.this.getValues().length;
                return results;
            }

            @Override
            protected final void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // The results are not applied; the shown data stays the constructor's array, and
                // only a redraw is requested.
                BookLanguagesAdapter.this.notifyDataSetChanged();
            }
        };
    }
}
