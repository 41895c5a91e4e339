/*
 * Describes a grid cell with an add button and a label showing a books-list name, configured
 * through its setters and bound by Epoxy to a Holder whose views come from view delegates. On
 * bind, a button click goes to the add listener and a label click goes to the open listener, which
 * also receives the label view. The cell's width in grid spans is whatever spanCount holds.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.widget.ImageButton;

import com.valnotra.reader.bookshelf.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.common.ui.views.AppTextView;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class AddBookshelfEpoxyModel extends EpoxyModelWithHolder<AddBookshelfEpoxyModel.Holder> {
    /**
     * Number of grid spans the cell occupies; getSpanSize returns it as is, so it stays 0 unless a
     * caller sets it.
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

    /**
     * Ignores totalSpanCount, position and itemCount. For example, spanCount 4 in a 4-column grid
     * gives the cell a full row, while spanCount 1 gives it a single column.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public void bind(AddBookshelfEpoxyModel.Holder holder) {
        super.bind(holder);

        // The listener field is read inside the lambda on each click, not at bind time. A model
        // with no listener still binds, and its clicks do nothing.
        holder.getAddBookshelfImageButton().setOnClickListener(view -> {
            if (onBookshelfAddClickListener != null) {
                onBookshelfAddClickListener.onAddBookshelfClicked();
            }
        });

        AppTextView booksListTextView = holder.getBooksListTextView();
        booksListTextView.setText(booksListName);
        booksListTextView.setOnClickListener(view -> {
            if (onBooksListOpenClickListener != null) {
                // The label view is fetched again from the holder and passed along, so the
                // listener gets the same view that shows the name.
                onBooksListOpenClickListener.onBooksListOpenClicked(holder.getBooksListTextView());
            }
        });
    }

    /**
     * Exposes the layout's two views; each getter asks its delegate for the view and passes the
     * matching entry of delegatedProperties.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        // Property metadata handed to the view delegates when they resolve their views
        static final KProperty<?>[] delegatedProperties = {
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "addBookshelfImageButton", "getAddBookshelfImageButton()Landroid/widget/ImageButton;", 0)),
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "booksListTextView", "getBooksListTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0))
        };

        /**
         * Each delegate is tied to one view id. Indexes 0 and 1 of delegatedProperties must stay
         * in the same order as the getters that read them.
         */
        private final ReadOnlyProperty addBookshelfImageButtonDelegate = bind(R.id.add_bookshelf_button);
        private final ReadOnlyProperty booksListTextViewDelegate = bind(R.id.books_list_text_view);

        public final ImageButton getAddBookshelfImageButton() {
            return (ImageButton) addBookshelfImageButtonDelegate.getValue(this, delegatedProperties[0]);
        }

        public final AppTextView getBooksListTextView() {
            return (AppTextView) booksListTextViewDelegate.getValue(this, delegatedProperties[1]);
        }
    }
}
