/*
 * A base popup menu of per-book actions: list-membership toggles for favorites, planned and
 * completed, plus removal from the current list, update, remove from device and delete. setupView
 * finds the entries, stores them in fields and attaches click handlers that choose a
 * BookActionMode at click time from the book's current list types. setBook stores the book and
 * calls updateViews, which relabels or hides entries from that same state. setupView must run
 * before setBook, because updateViews requires the stored views to be non-null. Every click goes
 * through selectActionAndDismiss, which reports the book and action to the listener and closes the
 * popup.
 */
package com.valnotra.reader.bookshelf.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.BookActionMode;
import com.valnotra.reader.bookshelf.OnBookActionClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookListType;

import java.util.List;

import o.ContextMenuPopup;

public abstract class BookshelfBookBaseContextMenu extends ContextMenuPopup {
    public static final int $stable = 8;
    /**
     * May be null; existsType then treats the book as belonging to no list.
     */
    private Book book;
    private TextView completedListTextView;
    private TextView currentRemoveListTextView;
    private TextView deleteTextView;
    private TextView favoritesListTextView;
    private OnBookActionClickListener onActionClickListener;
    private TextView plannedListTextView;
    private TextView removeFromDeviceTextView;
    private TextView updateTextView;

    public BookshelfBookBaseContextMenu(Context context) {
        super(checkContext(context), R.layout.view_bookshelf_context_menu_book);
    }

    private static final Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        return context;
    }

    public final Book getBook() {
        return this.book;
    }

    /**
     * Each assignment refreshes the entries immediately, even when the same book is set again.
     */
    public final void setBook(Book book) {
        this.book = book;
        updateViews();
    }

    public final OnBookActionClickListener getOnActionClickListener() {
        return this.onActionClickListener;
    }

    public final void setOnActionClickListener(OnBookActionClickListener onBookActionClickListener) {
        this.onActionClickListener = onBookActionClickListener;
    }

    @Override
    public void setupView() {
        View contentView = getContentView();
        TextView favoritesListTextView = (TextView) contentView.findViewById(R.id.favorites_list_text_view);
        // The mode is decided when the entry is tapped. A book already in FAVORITES yields
        // FAVORITES_LIST_REMOVE; otherwise it yields FAVORITES_LIST_ADD.
        favoritesListTextView.setOnClickListener(view -> selectActionAndDismiss(existsType(this.book, BookListType.FAVORITES)
                ? BookActionMode.FAVORITES_LIST_REMOVE : BookActionMode.FAVORITES_LIST_ADD));
        this.favoritesListTextView = favoritesListTextView;
        TextView currentRemoveListTextView = (TextView) contentView.findViewById(R.id.current_remove_list_text_view);
        // This entry only offers removal; updateViews hides it unless the book is in CURRENT.
        currentRemoveListTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.CURRENT_LIST_REMOVE));
        this.currentRemoveListTextView = currentRemoveListTextView;
        TextView plannedListTextView = (TextView) contentView.findViewById(R.id.planned_list_text_view);
        plannedListTextView.setOnClickListener(view -> selectActionAndDismiss(existsType(this.book, BookListType.PLANNED)
                ? BookActionMode.PLANNED_LIST_REMOVE : BookActionMode.PLANNED_LIST_ADD));
        this.plannedListTextView = plannedListTextView;
        TextView completedListTextView = (TextView) contentView.findViewById(R.id.completed_list_text_view);
        completedListTextView.setOnClickListener(view -> selectActionAndDismiss(existsType(this.book, BookListType.COMPLETED)
                ? BookActionMode.COMPLETED_LIST_REMOVE : BookActionMode.COMPLETED_LIST_ADD));
        this.completedListTextView = completedListTextView;
        TextView updateTextView = (TextView) contentView.findViewById(R.id.update_text_view);
        updateTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.UPDATE));
        this.updateTextView = updateTextView;
        TextView removeFromDeviceTextView = (TextView) contentView.findViewById(R.id.remove_from_device_text_view);
        removeFromDeviceTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.REMOVE_FROM_DEVICE));
        this.removeFromDeviceTextView = removeFromDeviceTextView;
        TextView deleteTextView = (TextView) contentView.findViewById(R.id.delete_text_view);
        deleteTextView.setOnClickListener(view -> selectActionAndDismiss(BookActionMode.DELETE));
        this.deleteTextView = deleteTextView;
    }

    /**
     * Subclasses override this and call super first.
     */
    protected void updateViews() {
        // Each checkNotNull below throws if setupView has not yet stored that view.
        TextView favoritesListTextView = this.favoritesListTextView;
        Intrinsics.checkNotNull(favoritesListTextView);
        favoritesListTextView.setText(existsType(this.book, BookListType.FAVORITES) ? R.string.bookshelf_book_context_menu_favorites_list_remove : R.string.bookshelf_book_context_menu_favorites_list_add);
        TextView currentRemoveListTextView = this.currentRemoveListTextView;
        Intrinsics.checkNotNull(currentRemoveListTextView);
        // For a book whose list types are [CURRENT, PLANNED], this entry is VISIBLE and the
        // planned entry reads as the remove string.
        currentRemoveListTextView.setVisibility(existsType(this.book, BookListType.CURRENT) ? View.VISIBLE : View.GONE);
        TextView plannedListTextView = this.plannedListTextView;
        Intrinsics.checkNotNull(plannedListTextView);
        plannedListTextView.setText(existsType(this.book, BookListType.PLANNED) ? R.string.bookshelf_book_context_menu_planned_list_remove : R.string.bookshelf_book_context_menu_planned_list_add);
        TextView completedListTextView = this.completedListTextView;
        Intrinsics.checkNotNull(completedListTextView);
        completedListTextView.setText(existsType(this.book, BookListType.COMPLETED) ? R.string.bookshelf_book_context_menu_completed_list_remove : R.string.bookshelf_book_context_menu_completed_list_add);
        TextView removeFromDeviceTextView = this.removeFromDeviceTextView;
        Intrinsics.checkNotNull(removeFromDeviceTextView);
        Book book = this.book;
        // The entry is shown only when the book is non-null, has a non-null external id and
        // readable() returns true; a null book or a null id leaves it GONE.
        boolean removable = false;
        if ((book != null ? book.getExternalId() : null) != null) {
            Book currentBook = this.book;
            if (currentBook != null ? currentBook.readable() : false) {
                removable = true;
            }
        }
        removeFromDeviceTextView.setVisibility(removable ? View.VISIBLE : View.GONE);
    }

    /**
     * Protected and final so subclasses route their extra entries through the same
     * report-and-dismiss path.
     */
    protected final void selectActionAndDismiss(BookActionMode bookActionMode) {
        Intrinsics.checkNotNullParameter(bookActionMode, "");
        OnBookActionClickListener onBookActionClickListener = this.onActionClickListener;
        if (onBookActionClickListener != null) {
            Book book = this.book;
            // When a listener is set, a null book throws here before dismiss runs. When no
            // listener is set, the book is not checked and the popup simply dismisses.
            Intrinsics.checkNotNull(book);
            onBookActionClickListener.onBookActionClicked(book, bookActionMode);
        }
        dismiss();
    }

    /**
     * Returns false for a null book or null list types. For example, with list types [FAVORITES,
     * PLANNED], PLANNED gives true and COMPLETED gives false.
     */
    private final boolean existsType(Book book, BookListType bookListType) {
        Boolean valueOf;
        List<BookListType> listTypes;
        if (book == null || (listTypes = book.getListTypes()) == null) {
            valueOf = null;
        } else {
            valueOf = Boolean.valueOf(listTypes.contains(bookListType));
        }
        if (valueOf != null) {
            return valueOf.booleanValue();
        }
        return false;
    }
}
