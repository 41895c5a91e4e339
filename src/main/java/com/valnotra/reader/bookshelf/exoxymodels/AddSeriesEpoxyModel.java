/*
 * Models a grid cell holding one button for adding a series. bind wires the button's click to an
 * optional listener that is read at click time, getSpanSize reports the stored spanCount as the
 * cell's width in grid columns, and Holder finds the button lazily by its view id.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.widget.ImageButton;

import com.valnotra.reader.bookshelf.R;

import common.Preconditions;
import common.PropertyReference;
import common.PropertyType;
import common.KProperty;
import common.Reflection;
import common.EpoxyModelWithHolder;
import common.ViewHolderBase;
import common.ViewDelegate;

public abstract class AddSeriesEpoxyModel extends EpoxyModelWithHolder<AddSeriesEpoxyModel.Holder> {

    /**
     * Number of grid columns the cell occupies; it stays 0 until set.
     */
    private int spanCount;

    private OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final OnBookshelfSeriesAddClickListener getOnBookshelfSeriesAddClickListener() {
        return this.onBookshelfSeriesAddClickListener;
    }

    public final void setOnBookshelfSeriesAddClickListener(OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener) {
        this.onBookshelfSeriesAddClickListener = onBookshelfSeriesAddClickListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_add_series;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }

    @Override
    public void bind(AddSeriesEpoxyModel.Holder holder) {
        Preconditions.check(holder, "");
        super.bind(holder);
        AddSeriesEpoxyModel model = this;
        // A null listener at click time makes the tap do nothing.
        holder.getAddSeriesImageButton().setOnClickListener(view -> {
            Preconditions.check(model, "");
            OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener = model.getOnBookshelfSeriesAddClickListener();
            if (onBookshelfSeriesAddClickListener != null) {
                onBookshelfSeriesAddClickListener.onAddBookshelfSeriesClicked();
            }
        });
    }

    public static final class Holder extends ViewHolderBase {
        // Property metadata used by the lazily bound view delegate
        static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1((PropertyType) new PropertyReference(AddSeriesEpoxyModel.Holder.class, "addSeriesImageButton", "getAddSeriesImageButton()Landroid/widget/ImageButton;", 0))};
        /**
         * Resolves the button from R.id.add_series_button through the delegate; the getter reads
         * entry 0 of the one-element property array and casts the result to ImageButton.
         */
        private final ViewDelegate addSeriesImageButton$delegate = this.bind(R.id.add_series_button);

        public final ImageButton getAddSeriesImageButton() {
            return (ImageButton) this.addSeriesImageButton$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
