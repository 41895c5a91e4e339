/*
 * Epoxy model for the load-more row that inflates item_load_more and lets the caller choose how
 * many grid spans it occupies.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

import com.valnotra.reader.bookshelf.R;

import com.airbnb.epoxy.EpoxyModel;

public abstract class LoadMoreEpoxyModel extends EpoxyModel<View> {
    private Integer spanCount;
    
    public final Integer getSpanCount() {
        return this.spanCount;
    }
    
    public int getDefaultLayout() {
        return R.layout.item_load_more;
    }
    
    /**
     * A null spanCount defers to Epoxy's own span size; a value of 3 in a three-column grid makes
     * the row full width.
     */
    public int getSpanSize(final int n, final int n2, final int n3) {
        final Integer spanCount = this.spanCount;
        if (spanCount == null) {
            return super.getSpanSize(n, n2, n3);
        }
        return spanCount;
    }
    
    public final void setSpanCount(final Integer spanCount) {
        this.spanCount = spanCount;
    }
}
