/*
 * Describes a grid cell holding one add button for a series. When Epoxy binds it, a click on the
 * button goes to the series add listener if one is set. The cell's width in grid spans comes
 * straight from spanCount, and the Holder resolves the button through a view delegate.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.widget.ImageButton;

import com.valnotra.reader.bookshelf.R;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;

public abstract class AddSeriesEpoxyModel extends EpoxyModelWithHolder<AddSeriesEpoxyModel.Holder> {
    /**
     * getSpanSize returns this value as is. For example, spanCount 2 in a 3-column grid leaves one
     * span free for the next item.
     */
    private int spanCount;
    private OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener;

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final OnBookshelfSeriesAddClickListener getOnBookshelfSeriesAddClickListener() {
        return onBookshelfSeriesAddClickListener;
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
        return spanCount;
    }

    @Override
    public void bind(AddSeriesEpoxyModel.Holder holder) {
        super.bind(holder);
        // The listener is checked on each click, not at bind time. A model can bind without one,
        // and its clicks then do nothing.
        holder.getAddSeriesImageButton().setOnClickListener(view -> {
            if (onBookshelfSeriesAddClickListener != null) {
                onBookshelfSeriesAddClickListener.onAddBookshelfSeriesClicked();
            }
        });
    }

    public static final class Holder extends KotlinEpoxyHolder {
        // Property metadata handed to the view delegate when it resolves its view
        static final KProperty<?>[] delegatedProperties = {
                Reflection.property1(new PropertyReference1Impl(Holder.class,
                        "addSeriesImageButton", "getAddSeriesImageButton()Landroid/widget/ImageButton;", 0))
        };

        /**
         * Index 0 of delegatedProperties pairs with this delegate; keep the two aligned if more
         * views are added.
         */
        private final ReadOnlyProperty addSeriesImageButtonDelegate = bind(R.id.add_series_button);

        public final ImageButton getAddSeriesImageButton() {
            return (ImageButton) addSeriesImageButtonDelegate.getValue(this, delegatedProperties[0]);
        }
    }
}
