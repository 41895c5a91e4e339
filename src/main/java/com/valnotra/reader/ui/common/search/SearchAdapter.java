/*
 * RecyclerView adapter that shows each search result as an optional title above a subtitle. The
 * owner replaces the whole list with updateResults and sets colors with setThemeColors, and both
 * redraw every row. Each bound row passes its clicks to the item listener and tells
 * loadMoreCallback whether another page may exist. BaseSearchFragment uses that answer to show or
 * hide its load-more button.
 */
package com.valnotra.reader.ui.common.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.databinding.ItemSearchBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o.ItemClickListener;
import com.valnotra.reader.ui.common.search.SearchResult;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> {
    private final Function1<Boolean, Unit> loadMoreCallback;
    private final ItemClickListener<SearchResult> onClickListener;
    private ArrayList<SearchResult> searchResults;
    /**
     * Stays null until setThemeColors is called; rows bound before then keep the text color their
     * views already have.
     */
    private ReaderThemeColors themeColors;

    public SearchAdapter(ItemClickListener<SearchResult> onClickListener, Function1<? super Boolean, Unit> loadMoreCallback) {
        this.onClickListener = onClickListener;
        this.loadMoreCallback = (Function1<Boolean, Unit>) loadMoreCallback;
        this.searchResults = new ArrayList<>();
    }

    public final ReaderThemeColors getThemeColors() {
        return this.themeColors;
    }

    public final void setThemeColors(ReaderThemeColors readerThemeColors) {
        this.themeColors = readerThemeColors;
        notifyDataSetChanged();
    }

    public final void updateResults(List<? extends SearchResult> list) {
        // The list is cast, not copied, so it must be an ArrayList, and the adapter keeps the
        // caller's list itself.
        this.searchResults = (ArrayList) list;
        notifyDataSetChanged();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemSearchBinding inflate = ItemSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        SearchResult searchResult = this.searchResults.get(position);
        itemViewHolder.bind(searchResult);
    }

    @Override
    public final int getItemCount() {
        return this.searchResults.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchBinding binding;

        public ItemViewHolder(ItemSearchBinding itemSearchBinding) {
            super(itemSearchBinding.getRoot());
            this.binding = itemSearchBinding;
        }

        public final void bind(final SearchResult searchResult) {
            final ItemSearchBinding itemSearchBinding = this.binding;
            final SearchAdapter searchAdapter = SearchAdapter.this;
            // A new click listener is set on every bind because holders are reused for other
            // results.
            itemSearchBinding.getRoot().setOnClickListener(view -> searchAdapter.onClickListener.onItemClicked(searchResult));
            // Rows without a title hide the title view, so a reused row never shows an earlier
            // result's title.
            if (searchResult.getTitle() != null) {
                itemSearchBinding.chapterNameTextView.setText(searchResult.getTitle());
                TextView chapterNameTextView = itemSearchBinding.chapterNameTextView;
                chapterNameTextView.setVisibility(View.VISIBLE);
            } else {
                TextView chapterNameTextView = itemSearchBinding.chapterNameTextView;
                chapterNameTextView.setVisibility(View.GONE);
            }
            itemSearchBinding.contentTextView.setText(searchResult.getSubtitle());
            ReaderThemeColors themeColors = searchAdapter.getThemeColors();
            if (themeColors != null) {
                itemSearchBinding.contentTextView.setTextColor(themeColors.getItemsColor());
            }
            // Offer loading more when the last item of a full page of 100 results is bound
            searchAdapter.loadMoreCallback.invoke(Boolean.valueOf(getAdapterPosition() == searchAdapter.searchResults.size() - 1 && searchAdapter.searchResults.size() % 100 == 0));
        }
    }
}
