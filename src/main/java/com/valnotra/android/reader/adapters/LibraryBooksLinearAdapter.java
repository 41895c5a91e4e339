/*
 * Shows LibraryBookEntity items in a RecyclerView, each as a LibraryBookItemView of fixed size.
 * Width and height are read from dimension resources once in the constructor, with a 10 dp side
 * margin. onCreateViewHolder applies that size and margin to every new item. onBindViewHolder
 * binds the book at the position with true as the second argument.
 */
package com.valnotra.android.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.library.LibraryBookItemView;
import com.valnotra.android.reader.views.library.LibraryBookItemView_;

import java.util.List;

public class LibraryBooksLinearAdapter extends RecyclerView.Adapter<LibraryBooksLinearAdapter.LibraryBooksViewHolder> {

    private Context context;
    private List<LibraryBookEntity> books;
    private int viewWidth;
    private int viewHeight;
    private int viewSideMargin;

    public LibraryBooksLinearAdapter(Context context, List<LibraryBookEntity> books) {
        this.context = context;
        this.books = books;

        // getDimension returns pixels as a float, and the cast truncates, so 120.7 becomes 120.
        viewWidth = (int) context.getResources().getDimension(R.dimen.library_listview_item_width);
        viewHeight = (int) context.getResources().getDimension(R.dimen.library_listview_item_height);
        // The 10 dp margin is converted to pixels once, for this context's display.
        viewSideMargin = ValnotraUtils.dipToPixels(context, 10.0F);
    }

    @Override
    public LibraryBooksLinearAdapter.LibraryBooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LibraryBookItemView libraryBookItemView = LibraryBookItemView_.build(context);

        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(viewWidth,
                viewHeight);
        // Only left and right margins are set, so neighbouring items sit 2 × viewSideMargin pixels
        // apart.
        layoutParams.setMargins(viewSideMargin, 0, viewSideMargin, 0);

        libraryBookItemView.setLayoutParams(layoutParams);

        return new LibraryBooksLinearAdapter.LibraryBooksViewHolder(libraryBookItemView);
    }

    @Override
    public void onBindViewHolder(LibraryBooksViewHolder holder, int position) {

        // Reads the list reference held from the constructor, so changes to the caller's list show
        // up here directly.
        holder.view.bind(books.get(position), true);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class LibraryBooksViewHolder extends RecyclerView.ViewHolder {

        public LibraryBookItemView view;

        public LibraryBooksViewHolder(View view) {
            super(view);
            this.view = (LibraryBookItemView) view;
        }
    }
}
