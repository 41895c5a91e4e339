/*
 * Defines the list item that offers adding a bookshelf and opening a named books list. bind hooks
 * the image button to the add-bookshelf listener, writes booksListName into the text view and
 * hooks that view to the open listener. Both listeners are read when clicked, so a null one turns
 * the click into a no-op. The item's grid width is the stored spanCount, whatever the grid's
 * total.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.widget.ImageButton;

import com.valnotra.reader.bookshelf.R;

import shared.AppTextView;
import shared.PropertyRef;
import shared.ConstraintHolderBase;
import shared.Reflection;
import shared.PropertyMarker;
import shared.ModelWithHolder;
import shared.ViewDelegate;
import shared.KProperty;

public abstract class AddBookshelfEpoxyModel extends ModelWithHolder<AddBookshelfEpoxyModel.Holder> {

    /**
     * Stays 0 until set, and getSpanSize returns it as is.
     */
    private int spanCount;

    private String booksListName;

    private OnBookshelfAddClickListener onBookshelfAddClickListener;

    private OnBooksListOpenClickListener onBooksListOpenClickListener;

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final String getBooksListName() {
        return booksListName;
    }

    public final void setBooksListName(String booksListName) {
        this.booksListName = booksListName;
    }

    public final OnBookshelfAddClickListener getOnBookshelfAddClickListener() {
        return onBookshelfAddClickListener;
    }

    public final void setOnBookshelfAddClickListener(OnBookshelfAddClickListener onBookshelfAddClickListener) {
        this.onBookshelfAddClickListener = onBookshelfAddClickListener;
    }

    public final OnBooksListOpenClickListener getOnBooksListOpenClickListener() {
        return onBooksListOpenClickListener;
    }

    public final void setOnBooksListOpenClickListener(OnBooksListOpenClickListener onBooksListOpenClickListener) {
        this.onBooksListOpenClickListener = onBooksListOpenClickListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_add_bookshelf;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Total span count, position and item count are ignored: with spanCount 3 in a 3-column
        // grid the item takes a full row, and with 2 it leaves one column.
        return spanCount;
    }

    public static final class Holder extends ConstraintHolderBase {
        /**
         * Index 0 belongs to the image button and index 1 to the text view; each getter must pass
         * its own index.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1((PropertyMarker) new PropertyRef(Holder.class,
                "addBookshelfImageButton", "getAddBookshelfImageButton()Landroid/widget/ImageButton;", 0)),
                Reflection.property1((PropertyMarker) new PropertyRef(Holder.class,
                "booksListTextView", "getBooksListTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))};
        private final ViewDelegate addBookshelfImageButton = bind(R.id.add_bookshelf_button);
        private final ViewDelegate booksListTextView = bind(R.id.books_list_text_view);

        public final ImageButton getAddBookshelfImageButton() {
            return (ImageButton) addBookshelfImageButton.getValue(this, $$delegatedProperties[0]);
        }

        public final AppTextView getBooksListTextView() {
            return (AppTextView) booksListTextView.getValue(this, $$delegatedProperties[1]);
        }
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Handler is replaced on each bind.
        holder.getAddBookshelfImageButton().setOnClickListener(view -> {
            if (onBookshelfAddClickListener != null) {
                onBookshelfAddClickListener.onAddBookshelfClicked();
            }
        });
        AppTextView booksListTextView = holder.getBooksListTextView();
        // Text is set on every bind, so the view shows this model's name even when the holder last
        // showed another.
        booksListTextView.setText(booksListName);
        booksListTextView.setOnClickListener(view -> {
            if (onBooksListOpenClickListener != null) {
                // The text view is passed to the listener, fetched again from the holder at click
                // time.
                onBooksListOpenClickListener.onBooksListOpenClicked(holder.getBooksListTextView());
            }
        });
    }
}
