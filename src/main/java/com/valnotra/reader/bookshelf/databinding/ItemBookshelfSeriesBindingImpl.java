/*
 * Data binding for a bookshelf series row that writes the series title into the name text view.
 * Construction maps seven views and marks the binding dirty. setSeries sets a dirty bit and
 * requests a rebind. executeBindings clears the flags under the lock and rewrites the title when a
 * series change or a full invalidation is pending.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.bookshelf.BR;
import com.valnotra.reader.bookshelf.R;

public class ItemBookshelfSeriesBindingImpl extends ItemBookshelfSeriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and name views, are found through their binding tags rather than
        // through this ID table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
        sViewsWithIds.put(R.id.icon_image_view, 4);
        sViewsWithIds.put(R.id.view_all_text_view, 5);
        sViewsWithIds.put(R.id.books_recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookshelfSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookshelfSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.valnotra.common.view.CustomTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the root and name views are cleared once those views are held as fields.
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit from the flag mapping below; it falls inside the
                // 0x3 mask, so the title is bound again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.series == variableId) {
            setSeries((com.valnotra.reader.domain.model.series.Series) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null series is allowed, in which case executeBindings passes a null title to the name
     * view.
     */
    public void setSeries(@Nullable com.valnotra.reader.domain.model.series.Series Series) {
        this.mSeries = Series;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.series);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a concurrent setSeries marks a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnotra.reader.domain.model.series.Series series = mSeries;
        java.lang.String seriesTitle = null;

        // 0x3 combines the series bit 0x1 and the invalidate bit 0x2; after setSeries the flags
        // are 0x1, 0x1 & 0x3 = 0x1, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (series != null) {
                    // read series.getTitle()
                    seriesTitle = series.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, seriesTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): null
    flag mapping end*/
}
