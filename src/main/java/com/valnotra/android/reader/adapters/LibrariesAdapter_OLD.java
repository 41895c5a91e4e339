/*
 * Serves a list of LibraryEntity items to an ArrayAdapter-based grid, drawing each one as a
 * LibraryItemGridView bound to that item. Count, items and ids come from its own list rather than
 * from ArrayAdapter storage.
 */
package com.valnotra.android.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.views.library.LibraryItemGridView;
import com.valnotra.android.reader.views.library.LibraryItemGridView_;

import java.util.List;

public class LibrariesAdapter_OLD extends ArrayAdapter<LibraryEntity> {

    private List<LibraryEntity> librariesList;
    private Context context;

    public LibrariesAdapter_OLD(Context context, List<LibraryEntity> librariesList) {
        // Resource 0 and no items are given, so ArrayAdapter's internal list stays empty and only
        // the overrides read librariesList.
        super(context, 0);
        this.librariesList = librariesList;
        this.context = context;
    }



    /**
     * Replaces the list reference without notifying, so the grid changes only after
     * notifyDataSetChanged is called.
     */
    public void setLibrariesList(List<LibraryEntity> librariesList) {
        this.librariesList = librariesList;
    }

    @Override
    public int getCount() {
        return librariesList.size();
    }

    @Override
    public LibraryEntity getItem(int position) {
        return librariesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LibraryItemGridView libraryItemGridView;

        // The cast assumes every recycled view was built by this adapter.
        if (convertView ==null){
            libraryItemGridView = LibraryItemGridView_.build(context);
        } else {
            libraryItemGridView = (LibraryItemGridView) convertView;
        }

        libraryItemGridView.bind(getItem(position));

        return libraryItemGridView;
    }

}
