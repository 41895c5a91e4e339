/*
 * A popup menu for choosing which books list to show: all, downloaded, favorites, planned or
 * completed. setupView finds each entry in the layout passed to ContextMenuPopup, stores it in a
 * field and binds its click to one fixed BooksListType. selectActionAndDismiss hands that type to
 * the optional listener and closes the popup. Unlike the book menus, no entry is relabelled or
 * hidden. The listener is read at click time, so it can be set after setup.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.BooksListType;

import o.ContextMenuPopup;

public final class BookshelfBooksListContextMenu extends ContextMenuPopup {
    public static final int $stable = 8;
    private TextView allListTextView;
    private TextView completedListTextView;
    private TextView downloadedListTextView;
    private TextView favoritesListTextView;
    /**
     * While this is null, taps only dismiss the popup.
     */
    private OnMenuItemClickListener onMenuItemClickListener;
    private TextView plannedListTextView;

    public interface OnMenuItemClickListener {
        /**
         * Receives exactly the type bound to the tapped entry, and the popup is dismissed after
         * this returns.
         */
        void onBooksListTypeClicked(BooksListType booksListType);
    }

    public BookshelfBooksListContextMenu(Context context) {
        super(checkContext(context), R.layout.view_bookshelf_context_menu_books_list);
    }

    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }

    public final OnMenuItemClickListener getOnMenuItemClickListener() {
        return this.onMenuItemClickListener;
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public final void setupView() {
        View contentView = getContentView();
        // Each click lambda below goes through this reference to reach the private
        // selectActionAndDismiss.
        final BookshelfBooksListContextMenu bookshelfBooksListContextMenu = this;
        TextView allListTextView = (TextView) contentView.findViewById(R.id.all_list_text_view);
        // Tapping this entry calls onBooksListTypeClicked(ALL) and then dismisses; the four
        // entries below follow the same pattern with their own types.
        allListTextView.setOnClickListener(view -> bookshelfBooksListContextMenu.selectActionAndDismiss(BooksListType.ALL));
        this.allListTextView = allListTextView;
        TextView downloadedListTextView = (TextView) contentView.findViewById(R.id.downloaded_list_text_view);
        downloadedListTextView.setOnClickListener(view -> bookshelfBooksListContextMenu.selectActionAndDismiss(BooksListType.DOWNLOADED));
        this.downloadedListTextView = downloadedListTextView;
        TextView favoritesListTextView = (TextView) contentView.findViewById(R.id.favorites_list_text_view);
        favoritesListTextView.setOnClickListener(view -> bookshelfBooksListContextMenu.selectActionAndDismiss(BooksListType.FAVORITES));
        this.favoritesListTextView = favoritesListTextView;
        TextView plannedListTextView = (TextView) contentView.findViewById(R.id.planned_list_text_view);
        plannedListTextView.setOnClickListener(view -> bookshelfBooksListContextMenu.selectActionAndDismiss(BooksListType.PLANNED));
        this.plannedListTextView = plannedListTextView;
        TextView completedListTextView = (TextView) contentView.findViewById(R.id.completed_list_text_view);
        completedListTextView.setOnClickListener(view -> bookshelfBooksListContextMenu.selectActionAndDismiss(BooksListType.COMPLETED));
        this.completedListTextView = completedListTextView;
    }

    /**
     * The type is not null-checked here, because each caller passes one of the constants bound in
     * setupView.
     */
    private final void selectActionAndDismiss(BooksListType booksListType) {
        OnMenuItemClickListener onMenuItemClickListener = this.onMenuItemClickListener;
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onBooksListTypeClicked(booksListType);
        }
        // Dismissal runs whether or not a listener is set.
        dismiss();
    }
}
