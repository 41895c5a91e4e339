/*
 * Describes one grid row that holds a sort label. It inflates the sort layout and sizes itself to
 * the configured span count. On bind it writes the name into the label's text view and connects
 * the label's click to the optional sort-open listener. The Holder finds that text view through a
 * delegate bound to its view id, and the model reads it only through the holder's getter.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.reader.bookshelf.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;

public abstract class SortEpoxyModel extends EpoxyModelWithHolder<SortEpoxyModel.Holder> {

    public static final int $stable = 8;
    private int spanCount;
    private String name;
    /**
     * May stay null, and clicks are then ignored.
     */
    private OnSortOpenClickListener onSortOpenClickListener;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final OnSortOpenClickListener getOnSortOpenClickListener() {
        return this.onSortOpenClickListener;
    }

    public final void setOnSortOpenClickListener(OnSortOpenClickListener onSortOpenClickListener) {
        this.onSortOpenClickListener = onSortOpenClickListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_sort;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        final TextView sortTextView = holder.getSortTextView();
        sortTextView.setText(this.name);
        final SortEpoxyModel sortEpoxyModel = this;
        // The lambda reads the listener field at click time, so a listener set after bind is still
        // used, and a null one makes the click do nothing.
        sortTextView.setOnClickListener(view -> {
            OnSortOpenClickListener onSortOpenClickListener = sortEpoxyModel.onSortOpenClickListener;
            if (onSortOpenClickListener != null) {
                onSortOpenClickListener.onSortOpenClicked(view);
            }
        });
    }

    public static final class Holder extends KotlinEpoxyHolder {
        // Property references used by the lazily bound view delegates.
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class, "sortTextView", "getSortTextView()Landroid/widget/TextView;", 0))};
        public static final int $stable = 8;
        /**
         * Delegate that finds the sort text view by its id, and the getter reads it with the
         * property reference at index 0.
         */
        private final ReadOnlyProperty sortTextView$delegate = bind(R.id.sort_text_view);

        public final TextView getSortTextView() {
            return (TextView) sortTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
