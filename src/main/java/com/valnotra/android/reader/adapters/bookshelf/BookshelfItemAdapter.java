/*
 * Supplies the cells for one horizontal bookshelf row. Each cell is a FrameLayout wrapping a
 * BookItemView, sized from the shared DisplayInfo and bound to one entry of rowBooks.
 * onCreateViewHolder builds the frame at the first-item width, and onBindViewHolder resets the
 * width and left margin for each position before handing the entity to BookItemView.bind. The
 * ViewHolder forwards taps to the BookClickListener. A long press opens a context menu, but only
 * for MY_BOOKS_SECTION cells and only while the presenter state has not disabled the menu.
 */
package com.valnotra.android.reader.adapters.bookshelf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.dialogs.BookshelfItemContextMenu_;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.views.BookItemView;
import com.valnotra.android.reader.views.BookItemView_;

import java.util.List;

import o.BookClickListener;
import o.BooksDisplayHelper;

public class BookshelfItemAdapter extends RecyclerView.Adapter<BookshelfItemAdapter.ViewHolder> {

    private Context context;
    private BooksDisplayHelper.DisplayInfo di;
    private BookItemView.MODE mode;

    private List<BookshelfEntity> rowBooks;
    private boolean firstRow;
    private BookClickListener listener;

    public BookshelfItemAdapter(Context context, BooksDisplayHelper.DisplayInfo di, List<BookshelfEntity> rowBooks, boolean firstRow, BookClickListener listener, BookItemView.MODE mode) {
        super();
        this.context = context;
        this.di = di;
        this.rowBooks = rowBooks;
        this.firstRow = firstRow;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public BookshelfItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(context);
        // The frame starts at firstItemWidth, but onBindViewHolder overwrites the width for each
        // position, so a recycled holder is resized whenever it is rebound.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(di.firstItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(BookItemView_.build(context));
        return new ViewHolder(frameLayout);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BookshelfItemAdapter.ViewHolder holder, int position) {
        BookshelfEntity bookshelfEntity = rowBooks.get(position);
        FrameLayout frameLayout = (FrameLayout) holder.itemView;

        int width;
        int leftMargin;

        // Position 0 sits flush with no margin at firstItemWidth. Every later position uses
        // itemWidth with itemMargin added on its left.
        if (position == 0)
        {
            width = di.firstItemWidth;
            leftMargin = 0;
        }
        else {
            width = di.itemWidth;
            leftMargin = di.itemMargin;
        }

        // This mutates the existing params in place, which relies on onCreateViewHolder having set
        // layout params on the frame.
        frameLayout.getLayoutParams().width = width;
        FrameLayout container = (FrameLayout) holder.itemView;
        BookItemView bookItemView = (BookItemView) container.getChildAt(0);
        // The cast holds because the child was added to a FrameLayout without explicit params, so
        // it received FrameLayout.LayoutParams by default.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bookItemView.getLayoutParams();
        // We create extra space between each item, except for the first one
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        // The adapter passes itself to bind together with the entity and the row mode.
        bookItemView.bind(this, bookshelfEntity, mode);
    }

    @Override
    public int getItemCount() {
        return rowBooks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder whose item was removed, or whose position is still pending, reports
            // NO_POSITION; returning early avoids calling rowBooks.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The tapped cell is rebound before the listener is notified.
            notifyItemChanged(getLayoutPosition());
            BookshelfEntity bookshelfEntity = rowBooks.get(getAdapterPosition());
            if (listener != null) {
                listener.onBookClicked(bookshelfEntity, mode);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unhandled: for current-reading cells, while
            // the presenter disables the menu, or when the position is invalid.
            if(mode != BookItemView.MODE.MY_BOOKS_SECTION)
                return false;
            if(BookshelfPresenter.getState().contextMenuDisabled)
                return false;
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return false;
            BookshelfItemContextMenu_ ctxMenu = new BookshelfItemContextMenu_();
            Bundle arguments = new Bundle();
            // The dialog receives the book through its arguments bundle as a Serializable under
            // the key "book".
            arguments.putSerializable("book", rowBooks.get(getAdapterPosition()));
            ctxMenu.setArguments(arguments);
            // The context must be a HomeActivity here; any other context throws ClassCastException
            // at this cast.
            ctxMenu.show(((HomeActivity)context).getSupportFragmentManager(), "bookshelf_item_context_menu");
            return true;
        }
    }
}
