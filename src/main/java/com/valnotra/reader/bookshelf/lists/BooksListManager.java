/*
 * Shows a pop-up menu of book list types next to a view and passes the type the user picks to the
 * listener given at construction. It also maps each list type to the string resource that names
 * it. The listener is the only state kept, and every showContextMenu call builds a fresh menu.
 */
package com.valnotra.reader.bookshelf.lists;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.views.BookshelfBooksListContextMenu;
import com.valnotra.reader.domain.model.book.BooksListType;


public final class BooksListManager {
    /**
     * Receives every type picked from any menu this manager opens; it cannot be replaced after
     * construction.
     */
    private final OnBooksListChangeListener onBooksListChangeListener;
    public static final int $stable = 8;

    public BooksListManager(OnBooksListChangeListener onBooksListChangeListener) {
        // A null listener is rejected here with an exception, not later on the first pick.
        Intrinsics.checkNotNullParameter(onBooksListChangeListener, "");
        this.onBooksListChangeListener = onBooksListChangeListener;
    }

    public final void showContextMenu(View anchorView) {
        Intrinsics.checkNotNullParameter(anchorView, "");
        Context context = anchorView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // A new menu is made on each call, using the anchor view's context.
        BookshelfBooksListContextMenu bookshelfBooksListContextMenu = new BookshelfBooksListContextMenu(context);
        // The click handler only forwards the picked type, so what a list change means is decided
        // by the listener.
        bookshelfBooksListContextMenu.setOnMenuItemClickListener(new BookshelfBooksListContextMenu.OnMenuItemClickListener() {
            @Override // com.valnotra.reader.bookshelf.views.BookshelfBooksListContextMenu.OnMenuItemClickListener
            public final void onBooksListTypeClicked(BooksListType booksListType) {
                OnBooksListChangeListener onBooksListChangeListener;
                Intrinsics.checkNotNullParameter(booksListType, "");
                onBooksListChangeListener = BooksListManager.this.onBooksListChangeListener;
                onBooksListChangeListener.onBooksListTypeChanged(booksListType);
            }
        });
        bookshelfBooksListContextMenu.showAtTopOrBottom(anchorView);
    }

    /**
     * Returns a string resource id, not text; for example, FAVORITES gives
     * bookshelf_books_list_favorites. Any value that is not listed reaches the default and shares
     * the ALL label.
     */
    public final int currentName(BooksListType booksListType) {
        Intrinsics.checkNotNullParameter(booksListType, "");
        switch (booksListType) {
            case ALL:
                return R.string.bookshelf_books_list_all;
            case DOWNLOADED:
                return R.string.bookshelf_books_list_downloaded;
            case FAVORITES:
                return R.string.bookshelf_books_list_favorites;
            case PLANNED:
                return R.string.bookshelf_books_list_planned;
            case COMPLETED:
                return R.string.bookshelf_books_list_completed;
            default:
                return R.string.bookshelf_books_list_all;
        }
    }
}
