/*
 * Shows the bookshelf's sort menu and gives the label for the current sort. A caller passes the
 * current BookSortType to showContextMenu, which builds a menu anchored to a view. A click on an
 * item goes straight to the listener given at construction, which is the only state this class
 * keeps. currentSortName turns a sort type into a string resource id for display.
 */
package com.valnotra.reader.bookshelf.sort;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.views.BookshelfSortContextMenu;
import com.valnotra.reader.domain.model.book.BookSortType;

public final class BooksSortManager implements SortManager<BookSortType> {
    public static final int $stable = 8;
    private final OnBooksSortTypeChangeListener onBookSortTypeChangeListener;

    public BooksSortManager(OnBooksSortTypeChangeListener onBooksSortTypeChangeListener) {
        this.onBookSortTypeChangeListener = onBooksSortTypeChangeListener;
    }

    /**
     * A fresh menu is built on every call, so no selection or listener carries over from an
     * earlier menu.
     */
    @Override
    public final void showContextMenu(View anchorView, BookSortType bookSortType) {
        Context context = anchorView.getContext();
        BookshelfSortContextMenu bookshelfSortContextMenu = new BookshelfSortContextMenu(context);
        bookshelfSortContextMenu.setOnMenuItemClickListener(new BookshelfSortContextMenu.OnMenuItemClickListener() {
            @Override
            public final void onSortTypeClicked(BookSortType bookSortType) {
                // The manager does not store the picked type. The listener must keep it and pass
                // it back as bookSortType on the next call, or the menu keeps marking the old
                // choice.
                BooksSortManager.this.onBookSortTypeChangeListener.onBooksSortTypeChanged(bookSortType);
            }
        });
        // The current type is marked before the menu is shown, so it opens with that entry already
        // highlighted.
        bookshelfSortContextMenu.updateCurrent(bookSortType);
        bookshelfSortContextMenu.showAtTopOrBottom(anchorView);
    }

    /**
     * Both directions of a field share one label, so TITLE_ASC and TITLE_DESC both give the title
     * string. The direction is not part of the result.
     */
    @Override
    public final int currentSortName(BookSortType bookSortType) {
        switch (bookSortType) {
            case AUTHOR_ASC:
            case AUTHOR_DESC:
                return R.string.bookshelf_context_menu_sort_author;
            case TITLE_ASC:
            case TITLE_DESC:
                return R.string.bookshelf_context_menu_sort_title;
            case READING_PROGRESS_ASC:
            case READING_PROGRESS_DESC:
                return R.string.bookshelf_context_menu_sort_progress;
            case FILE_SIZE_ASC:
            case FILE_SIZE_DESC:
                return R.string.bookshelf_context_menu_sort_size;
            case LAST_READ_AT_ASC:
            case LAST_READ_AT_DESC:
                return R.string.bookshelf_context_menu_sort_last_read;
            case ADDED_AT_ASC:
            case ADDED_AT_DESC:
                return R.string.bookshelf_context_menu_sort_date;
            // Any constant not listed falls back to the date label, the same one ADDED_AT gets. A
            // null type throws a NullPointerException at the switch.
            default:
                return R.string.bookshelf_context_menu_sort_date;
        }
    }
}
