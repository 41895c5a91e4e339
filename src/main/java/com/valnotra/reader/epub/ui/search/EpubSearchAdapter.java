/*
 * Shows search results in a RecyclerView: each row displays a result's title and subtitle, and
 * tapping a row passes that result to the click listener given at construction. The adapter holds
 * the results list and the optional theme colors, and changing either redraws every row. Results
 * arrive in pages. When the last row is bound and the list size is a whole multiple of 100, the
 * load-more callback runs so the caller can supply a longer list through updateResults.
 */
package com.valnotra.reader.epub.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubSearchResult;
import com.valnotra.reader.epub.ui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import o.ItemClickListener;
import o.ThemeColors;

public final class EpubSearchAdapter extends RecyclerView.Adapter<EpubSearchAdapter.ViewHolder> {

    @NotNull
    final ItemClickListener<EpubSearchResult> onClickListener;
    @NotNull
    private final Function0<Unit> loadMoreCallback;
    /**
     * Null until setThemeColors is called, and while it is null, bind leaves the content text
     * color untouched.
     */
    private ThemeColors themeColors;
    /**
     * Starts empty, so no rows are bound and no further pages are requested until results are
     * supplied.
     */
    private ArrayList<EpubSearchResult> searchResults;

    public EpubSearchAdapter(@NotNull ItemClickListener<EpubSearchResult> onClickListener, @NotNull Function0<Unit> loadMoreCallback) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(loadMoreCallback, "loadMoreCallback");
        this.onClickListener = onClickListener;
        this.loadMoreCallback = loadMoreCallback;
        this.searchResults = new ArrayList<>();
    }

    public final ThemeColors getThemeColors() {
        return this.themeColors;
    }

    public final void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
        // Rebinding all rows applies the new colors to rows already on screen as well as to rows
        // bound later.
        this.notifyDataSetChanged();
    }

    public final void updateResults(@NotNull List<EpubSearchResult> searchResults) {
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        // The caller's list is kept by reference, not copied, and it must be an ArrayList or this
        // cast throws ClassCastException.
        this.searchResults = (ArrayList) searchResults;
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's size parameters apply.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_epub_search, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ub_search, parent, false)");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder viewHolder, final int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Position i indexes straight into the current list, so the list and getItemCount must
        // agree, which holds because updateResults notifies after each swap.
        final EpubSearchResult chapterContent = this.searchResults.get(i);
        Intrinsics.checkNotNullExpressionValue(chapterContent, "searchResults[position]");
        viewHolder.bind(chapterContent);
    }

    @Override
    public int getItemCount() {
        return this.searchResults.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView chapterNameTextView;
        private final TextView contentTextView;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View chapterNameView = itemView.findViewById(R.id.chapter_name_text_view);
            Intrinsics.checkNotNullExpressionValue(chapterNameView, "itemView.findViewById(R.id.chapter_name_text_view)");
            this.chapterNameTextView = (TextView) chapterNameView;
            View contentView = itemView.findViewById(R.id.content_text_view);
            Intrinsics.checkNotNullExpressionValue(contentView, "itemView.findViewById(R.id.content_text_view)");
            this.contentTextView = (TextView) contentView;
        }

        public final void bind(@NotNull final EpubSearchResult chapterContent) {
            Intrinsics.checkNotNullParameter(chapterContent, "chapterContent");
            // A fresh listener is set on each bind, so a recycled row reports the result it shows
            // now rather than the one it showed before.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EpubSearchAdapter.this.onClickListener.onItemClicked(chapterContent);
                }
            });
            this.chapterNameTextView.setText(chapterContent.getTitle());
            this.contentTextView.setText(chapterContent.getSubtitle());
            final ThemeColors themeColors = EpubSearchAdapter.this.getThemeColors();
            // Only the content text is recolored, and the chapter name keeps the color from its
            // layout.
            if (themeColors != null) {
                final int textColor = themeColors.textColor;
                this.contentTextView.setTextColor(textColor);
            }
            // Binding the last item of a full page of 100 results asks for the next page.
            if (this.getAdapterPosition() == EpubSearchAdapter.this.searchResults.size() - 1 && EpubSearchAdapter.this.searchResults.size() % 100 == 0) {
                // With 200 results, binding position 199 calls the callback, while with 150
                // results the last page was short and nothing more is requested. Binding the same
                // last row again, for example after scrolling back to it, calls it again.
                loadMoreCallback.invoke();
            }
        }
    }
}
