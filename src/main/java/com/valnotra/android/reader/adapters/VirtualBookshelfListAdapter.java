/*
 * Lists virtual bookshelves, with a fixed "All Books" entry first and then each bookshelf from the
 * database whose deletedAt is null. refresh rebuilds that list and first runs through initAdapter
 * after injection. Each row binds its bookshelf and wires its edit and delete buttons to listeners
 * that may be set at any time.
 */
package com.valnotra.android.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.views.VirtualBookshelfListItemView;
import com.valnotra.android.reader.views.VirtualBookshelfListItemView_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;

@EBean
public class VirtualBookshelfListAdapter extends BaseAdapter {

    /**
     * Set first by refresh inside initAdapter; getCount and getItem need it to be set.
     */
    private List<VirtualBookshelfEntity> bookshelves;
    /**
     * Either listener may be null, in which case clicks on that button do nothing.
     */
    private OnItemActionClickListener itemEditClickListener;
    private OnItemActionClickListener itemDeleteClickListener;

    @RootContext
    Context context;

    @AfterInject
    void initAdapter() {
        refresh();
    }

    @Override
    public int getCount() {
        return bookshelves.size();
    }

    @Override
    public VirtualBookshelfEntity getItem(int position) {
        return bookshelves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VirtualBookshelfListItemView libraryBookItemView;

        if (convertView == null) {
            libraryBookItemView = VirtualBookshelfListItemView_.build(context);
        } else {
            libraryBookItemView = (VirtualBookshelfListItemView) convertView;
        }

        final VirtualBookshelfEntity bookshelf = getItem(position);
        libraryBookItemView.bind(bookshelf);

        // Listeners are replaced on every getView because a recycled view may hold another
        // position's bookshelf. Each closure captures this position's entity.
        libraryBookItemView.findViewById(R.id.virtual_bookshelf_list_item_edit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at click time, so a listener set after rows are drawn
                        // still receives clicks.
                        if (itemEditClickListener == null) {
                            return;
                        }
                        itemEditClickListener.onItemActionClick(bookshelf);
                    }
                });

        libraryBookItemView.findViewById(R.id.virtual_bookshelf_list_item_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemDeleteClickListener == null) {
                            return;
                        }
                        itemDeleteClickListener.onItemActionClick(bookshelf);
                    }
                });

        return libraryBookItemView;
    }

    public void setItemEditClickListener(OnItemActionClickListener listener) {
        this.itemEditClickListener = listener;
    }

    public void setItemDeleteClickListener(OnItemActionClickListener listener) {
        this.itemDeleteClickListener = listener;
    }

    /**
     * Builds a new list and does not notify, so the view updates only after notifyDataSetChanged.
     */
    public void refresh() {
        bookshelves = new ArrayList<>();
        // The "All Books" entry is always at position 0, so the count is at least 1 even when the
        // database has no bookshelves.
        bookshelves.add(new VirtualBookshelfEntity(null, "All Books", null));

        List<VirtualBookshelfEntity> bookshelfEntities = ValnoTraDBHelper.getInstance().fetchBookshelves();
        for (VirtualBookshelfEntity item : bookshelfEntities) {
            // Entries with a deletedAt value are left out.
            if (item.getDeletedAt() == null) {
                bookshelves.add(item);
            }
        }
    }

    public interface OnItemActionClickListener {
        void onItemActionClick(VirtualBookshelfEntity bookshelf);
    }
}
