/*
 * Builds the vertical list of bookshelf rows. setBooksLists splits the regular books into rows of
 * di.columns entries, preceded by a "Current Read" row holding all last-read books when there are
 * any. Each row is bound to a nested horizontal RecyclerView backed by its own
 * BookshelfItemAdapter. The chosen DisplayInfo and the lastReadBooksVisible flag are shared state
 * that every bind reads again, so setBooksLists must run before binding; the constructor calls it.
 * Row 0 gets the current-reading mode and a tinted background only when last-read books exist.
 */
package com.valnotra.android.reader.adapters.bookshelf;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.BookItemView;

import java.util.ArrayList;
import java.util.List;

import o.BookClickListener;
import o.BooksDisplayHelper;

public class BookshelfRowAdapter extends RecyclerView.Adapter<BookshelfRowAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Rows are kept in display order. When lastReadBooksVisible is true, index 0 is the last-read
     * row and the regular rows follow it.
     */
    private ArrayList<BookshelfRowItemsList> rowBooksLists;
    private boolean lastReadBooksVisible;
    private BooksDisplayHelper booksDisplayHelper;
    private BooksDisplayHelper.DisplayInfo di;
    private BookClickListener listener;

    /**
     * These view types are returned by getItemViewType; onCreateViewHolder inflates the same
     * layout for both.
     */
    public static final int LAST_READ = 0;
    public static final int REGULAR = 1;


    public BookshelfRowAdapter(Activity activity,
                               List<BookshelfEntity> regularBooks,
                               List<BookshelfEntity> lastReadBooks,
                               BookClickListener listener
    )
    {
        this.activity = activity;
        this.rowBooksLists = new ArrayList<>();
        this.listener = listener;
        setBooksLists(regularBooks, lastReadBooks);
    }

    /**
     * Refreshes the list with new data
     */
    public void setBooksLists(List<BookshelfEntity> regularBooks, List<BookshelfEntity> lastReadBooks) {
        // A fresh BooksDisplayHelper is built on every refresh from the side-padding and
        // minimum-item-width dimensions.
        booksDisplayHelper = new BooksDisplayHelper(
                activity,
                (int) activity.getResources().getDimension(R.dimen.bookshelf_container_side_padding),
                (int) activity.getResources().getDimension(R.dimen.bookshelf_recyclerview_item_min_width)
        );
        clearRowBooksLists();

        int rowCount;

        // On tablets, use the second display info when the column count exceeds the maximum columns
        int columnCount;
        // Phones always use displayInfos[0].
        if(!ValnotraUtils.isTablet(booksDisplayHelper.context))
            di = booksDisplayHelper.displayInfos[0];
        else {
            BooksDisplayHelper.GridSize gs = booksDisplayHelper.getGridSize();
            // Math.min(maxColumns, columnCount) equals columnCount exactly when columnCount <=
            // maxColumns. For example, columnCount 5 with maxColumns 6 keeps displayInfos[0],
            // while 7 with maxColumns 6 switches to displayInfos[1].
            if (gs.columnCount == Math.min(gs.maxColumns, gs.columnCount))
                di = booksDisplayHelper.displayInfos[0];
            else
                di = booksDisplayHelper.displayInfos[1];
        }
        // columnCount must be nonzero, or the division below throws ArithmeticException.
        columnCount = di.columns;

        // check if there are books to show in the Current Read row
        lastReadBooksVisible = ValnotraUtils.intListSize(lastReadBooks) > 0;
        // This is a ceiling division. With 10 books in 4 columns, 10/4 gives 2 full rows and the
        // remainder of 2 adds 1, for 3 rows. Eight books give exactly 2 rows, and zero books give
        // no regular rows.
        rowCount = regularBooks.size() / columnCount;
        int rem = regularBooks.size() % columnCount;
        rowCount += (rem == 0 ? 0 : 1);
        BookshelfRowItemsList rowBooksList;

        if (lastReadBooksVisible) {
            rowBooksList = new BookshelfRowItemsList(
                    LAST_READ,
                    "Current Read",
                    lastReadBooks
            );
            rowBooksLists.add(rowBooksList);
        }
        for (int i = 0; i < rowCount; i++) {
            List<BookshelfEntity> rowBooks = new ArrayList<>();
            // Row i takes indices i*columnCount through (i+1)*columnCount-1. The bound check
            // leaves the last row short: in the 10-book case, row 2 holds only indices 8 and 9.
            for (int j = i * columnCount; j < (i + 1) * columnCount; j++) {
                if (j < regularBooks.size()) {
                    rowBooks.add(regularBooks.get(j));
                }
            }
            rowBooksList = new BookshelfRowItemsList(
                REGULAR,
                i == 0 ? "My Books" : "",
                rowBooks
            );
            rowBooksLists.add(rowBooksList);
        }
        // A full refresh is needed because both the row count and the contents of every row can
        // change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rowBooksLists.get(position).getType();
    }

    @Override
    public BookshelfRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_row_adapter, parent, false);
        BookshelfRowAdapter.ViewHolder viewHolder = new BookshelfRowAdapter.ViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BookshelfRowAdapter.ViewHolder holder, int position) {
        BookshelfRowItemsList rowItems = rowBooksLists.get(position);
        holder.rowTextView.setText(rowItems.getTitle());
        // A new layout manager and a new BookshelfItemAdapter are created on every bind, so a
        // recycled row never keeps the previous row's items.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Position 0 is the current-read row only when last-read books exist; otherwise position 0
        // is the first my-books row.
        boolean currentReadSection = lastReadBooksVisible && position == 0;
        holder.recyclerView.setAdapter( new BookshelfItemAdapter(activity, di, rowItems.getRowBooks(), position == 0, listener, currentReadSection ? BookItemView.MODE.CURRENT_READING_SECTION : BookItemView.MODE.MY_BOOKS_SECTION) );
        // The tint marks the current-read row, and every other row stays transparent.
        int rowBackgroundColor = lastReadBooksVisible && position == 0 ? 0xFFE6E9ED : Color.TRANSPARENT;
        holder.rowContainer.setBackgroundColor(rowBackgroundColor);
    }

    @Override
    public int getItemCount() {
        return rowBooksLists.size();
    }

    private void clearRowBooksLists() {
        rowBooksLists.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rowTextView;
        public RecyclerView recyclerView;
        public LinearLayout rowContainer;

        public ViewHolder(View viewItem) {
            super(viewItem);
            rowTextView = viewItem.findViewById(R.id.rowTextView);
            recyclerView = viewItem.findViewById(R.id.recyclerView);
            rowContainer = viewItem.findViewById(R.id.books_row_container);
        }
    }
}
