/*
 * Lays out one row of book tiles from a list of book entities, taking tile views from a shared
 * pool. The first bind creates the tiles: it polls the deque, builds a new tile when the deque is
 * empty, sizes and inserts each tile into the container, and keeps it in bookViews. Later binds
 * reuse those same tiles in order and only rebind them or change their visibility. Stub entries
 * keep their slot but are hidden.
 */
package com.valnotra.android.reader.views.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class LibraryContentBooksItemView extends LinearLayout {
    private static final String TAG = LibraryContentBooksItemView.class.getSimpleName();

    private Context context;

    /**
     * Null until the first bind; after that it holds this row's tiles in slot order, and those
     * tiles belong to this row.
     */
    private ArrayList<LibraryBookItemView> bookViews;

    protected View phoneGapView;

    protected LinearLayout libraryListItemBooksContainer;

    public LibraryContentBooksItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(ArrayList<LibraryBookEntity> listBooks, ValnotraUtils.BooksInRowDisplayInfo booksInRowDisplayInfo,
                     ArrayDeque<LibraryBookItemView> libraryBookItemViews) {
        if (listBooks == null) {
            return;
        }

        // The tile count comes from the size of the list, so a list of 3 entries gives 3 tiles on
        // the first bind.
        int booksPerRow = listBooks.size(); // FIXME Do we have to use LibraryBookItemViews count here?

        if (bookViews == null) {
            boolean isTablet = ValnotraUtils.isTablet(context);
            if (isTablet) {
                // On tablets the gap view is hidden, and only on the first bind, since later binds
                // skip this branch.
                phoneGapView.setVisibility(GONE);
            }

            bookViews = new ArrayList<>(booksPerRow);

            for (int i = 0; i < booksPerRow; i++) {
                // poll returns null on an empty deque rather than throwing, which leads to a new
                // tile being built below.
                LibraryBookItemView libraryBookItemView = libraryBookItemViews.poll();

                if (libraryBookItemView == null) {
                    libraryBookItemView = LibraryBookItemView_.build(getContext());
                }

                if (isTablet) {
                    libraryListItemBooksContainer.addView(libraryBookItemView);
                } else {
                    // Add before phoneGapView
                    int index = (i == 0) ? 0 : 2;
                    libraryListItemBooksContainer.addView(libraryBookItemView, index);
                }
                bookViews.add(libraryBookItemView);

                // Each tile takes the shared width and height from the display info and gets
                // horizontal padding only.
                libraryBookItemView.setLayoutParams(new LayoutParams(booksInRowDisplayInfo.bookParentViewWidth,
                        booksInRowDisplayInfo.bookViewHeight));
                libraryBookItemView.setPadding(booksInRowDisplayInfo.bookParentPadding, 0, booksInRowDisplayInfo.bookParentPadding, 0);

                LibraryBookEntity bookEntity = listBooks.get(i);

                if (!bookEntity.isStub()) {
                    libraryBookItemView.bind(bookEntity, false);
                } else {
                    // INVISIBLE, unlike GONE, keeps the tile's width, so a stub still holds its
                    // column in the row.
                    libraryBookItemView.setVisibility(INVISIBLE);
                }
            }
        } else {
            // Reuse path: the same tiles are rebound by index, so listBooks must have no more
            // entries than the first bind created.
            for (int i = 0; i < booksPerRow; i++) {
                LibraryBookEntity bookItem = listBooks.get(i);

                if (!bookItem.isStub()) {
                    bookViews.get(i).bind(bookItem, false);
                    bookViews.get(i).setVisibility(VISIBLE);
                } else {
                    bookViews.get(i).setVisibility(INVISIBLE);
                }
            }
        }
    }
}
