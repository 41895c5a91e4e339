/*
 * Adds a bookshelf and a click listener to the add-book item, wiring a click on its root view to
 * report that bookshelf.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

public abstract class AddBookshelfBookEpoxyModel extends AddBookBaseEpoxyModel {

    public Bookshelf bookshelf;

    private OnBookAddClickListener<Bookshelf> onBookAddClickListener;

    public final Bookshelf getBookshelf() {
        return bookshelf;
    }

    public final void setBookshelf(Bookshelf bookshelf) {
        this.bookshelf = bookshelf;
    }

    public final OnBookAddClickListener<Bookshelf> getOnBookAddClickListener() {
        return onBookAddClickListener;
    }

    public final void setOnBookAddClickListener(OnBookAddClickListener<Bookshelf> onBookAddClickListener) {
        this.onBookAddClickListener = onBookAddClickListener;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Set on each bind after the base sizing, replacing any earlier handler; listener and
        // bookshelf are read at click time, so later setter calls take effect and a null listener
        // makes the click do nothing.
        holder.getRootView().setOnClickListener(view -> {
            if (onBookAddClickListener != null) {
                onBookAddClickListener.onAddBookClicked(getBookshelf());
            }
        });
    }
}
