/*
 * Lists bookmarks in a RecyclerView, and each row shows the chapter name and the reading progress
 * at that bookmark. Row taps go to the supplied listener. Progress is computed from the book given
 * to setBook, so setBook must be called before any row is bound. setThemeColors triggers a full
 * rebind so visible rows are recolored, while removeAt and updateAll keep the list and the shown
 * rows in step.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.utils.ChapterContentKt;
import com.valnotra.reader.epub.ui.R;

import java.util.ArrayList;

import o.Checks;
import o.ItemClickListener;
import o.ThemeColors;

public final class EpubBookmarksAdapter extends RecyclerView.Adapter<EpubBookmarksAdapter.ViewHolder> {
    /**
     * Read on every bind; stays null until setBook is called.
     */
    private EpubBook book;
    final ItemClickListener<EpubBookmark> onClickListener;
    private ThemeColors themeColors;
    /**
     * Held by reference, not copied: removeAt changes the caller's list, and updateAll swaps in
     * the caller's new list.
     */
    private ArrayList<EpubBookmark> bookmarks;

    public EpubBookmarksAdapter(ArrayList<EpubBookmark> bookmarks, ItemClickListener<EpubBookmark> onClickListener) {
        Checks.checkParameterIsNotNull(bookmarks, "bookmarks");
        Checks.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.bookmarks = bookmarks;
        this.onClickListener = onClickListener;
    }

    public final ThemeColors getThemeColors() {
        return this.themeColors;
    }

    public final void setThemeColors(ThemeColors themeColors) {
        this.themeColors = themeColors;
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;
        private final TextView positionTextView;

        /**
         * Captures the bookmark from this bind so a tap reports that item; each rebind of a
         * recycled row replaces the previous listener.
         */
        final class BookmarkClickListener implements View.OnClickListener {
            final EpubBookmark bookmark;
            final EpubBookmarksAdapter adapter;

            BookmarkClickListener(EpubBookmark bookmark, EpubBookmarksAdapter adapter) {
                this.bookmark = bookmark;
                this.adapter = adapter;
            }

            @Override
            public final void onClick(View it) {
                this.adapter.onClickListener.onItemClicked(this.bookmark);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            Checks.checkParameterIsNotNull(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.name_text_view);
            Checks.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.name_text_view)");
            this.nameTextView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.position_text_view);
            Checks.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.position_text_view)");
            this.positionTextView = (TextView) findViewById2;
        }

        public final void bind(EpubBookmark bookmark) {
            Checks.checkParameterIsNotNull(bookmark, "bookmark");
            this.nameTextView.setText((CharSequence) bookmark.getChapterName());
            // Progress is computed from the book's chapter contents and total chapter weights,
            // then turned into display text by formattedProgress.
            this.positionTextView.setText((CharSequence) ChapterContentKt.formattedProgress(Integer.valueOf(ChapterContentKt.currentProgress(EpubBookmarksAdapter.this.book.getChaptersContents(), bookmark, EpubBookmarksAdapter.this.book.getTotalChaptersWeights()))));
            this.itemView.setOnClickListener(new BookmarkClickListener(bookmark, EpubBookmarksAdapter.this));
            // With no theme colors set, the text keeps the colors it already has, which may come
            // from an earlier bind of a recycled row.
            ThemeColors themeColors = EpubBookmarksAdapter.this.getThemeColors();
            if (themeColors != null) {
                int color = Integer.valueOf(themeColors.getTextColor());
                this.nameTextView.setTextColor(Integer.valueOf(color).intValue());
                this.positionTextView.setTextColor(Integer.valueOf(color).intValue());
            }
        }
    }

    /**
     * Removing and then notifying with the same index keeps the item count consistent with what
     * the RecyclerView expects; an index outside the list throws from ArrayList.
     */
    public final void removeAt(int position) {
        this.bookmarks.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    /**
     * Full refresh: every visible row is rebound, with no per-item animations.
     */
    public final void updateAll(ArrayList<EpubBookmark> bookmarks) {
        Checks.checkParameterIsNotNull(bookmarks, "bookmarks");
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    public final void setBook(EpubBook book) {
        Checks.checkParameterIsNotNull(book, "book");
        this.book = book;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        Checks.checkParameterIsNotNull(viewHolder, "viewHolder");
        EpubBookmark epubBookmark = this.bookmarks.get(position);
        Checks.checkExpressionValueIsNotNull(epubBookmark, "bookmarks[position]");
        viewHolder.bind(epubBookmark);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epub_bookmark, parent, false);
        Checks.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…_bookmark, parent, false)");
        return new ViewHolder(inflate);
    }
}
