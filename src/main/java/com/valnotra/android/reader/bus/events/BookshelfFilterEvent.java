/*
 * Bus event carrying the selected facet tags and categories for filtering the bookshelf. The
 * constructor stores both lists as given, and the getters return those same references, so the
 * sender and the receivers share the lists.
 */
package com.valnotra.android.reader.bus.events;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;

import java.util.ArrayList;

public class BookshelfFilterEvent {

    private ArrayList<BookshelfFacetsEntity.FacetTag> tag;
    private ArrayList<BookshelfFacetsEntity.FacetCategory> category;

    public BookshelfFilterEvent(ArrayList<BookshelfFacetsEntity.FacetTag> tag, ArrayList<BookshelfFacetsEntity.FacetCategory> category) {
        this.tag = tag;
        this.category = category;
    }

    public ArrayList<BookshelfFacetsEntity.FacetTag> getTag() {
        return tag;
    }

    public ArrayList<BookshelfFacetsEntity.FacetCategory> getCategory() {
        return category;
    }
}
