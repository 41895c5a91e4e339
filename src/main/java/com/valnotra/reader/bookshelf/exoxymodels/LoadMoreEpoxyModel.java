/*
 * Item model for the load-more row: it inflates item_load_more and lets a nullable span count
 * override how many grid columns it covers.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.R;

import o.ItemModel;

public abstract class LoadMoreEpoxyModel extends ItemModel<View> {
    private Integer spanCount;

    public final Integer getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(Integer spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Null keeps the inherited span size. Otherwise the stored value wins whatever
        // totalSpanCount is, so 2 takes two columns of a four-column grid.
        Number number = this.spanCount;
        if (number == null) {
            return super.getSpanSize(totalSpanCount, position, itemCount);
        }
        return number.intValue();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_load_more;
    }
}
