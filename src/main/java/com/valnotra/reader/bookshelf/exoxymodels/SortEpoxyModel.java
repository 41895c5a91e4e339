/*
 * Holds a display name, a span count and an optional click listener, and on bind writes the name
 * into the holder's sort text view and attaches a click handler there. The span count only matters
 * through getSpanSize, which ignores its arguments. The Holder resolves sort_text_view through a
 * delegate created when the holder is constructed. That delegate is read with the single
 * descriptor in $$delegatedProperties.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.EditorInfoCompat;
import o.PathInterpolatorCompat;
import o.getRun;
import o.getVerticalChainStyle;
import o.onCommitContent;
import o.setMaximumEdges;

public abstract class SortEpoxyModel extends getRun<SortEpoxyModel.Holder> {
    /**
     * Defaults to 0 until setSpanCount runs; getSpanSize hands it back unchanged.
     */
    private int spanCount;

    public  final int getSpanCount() {
        return this.spanCount;
    }

    public  final void setSpanCount(int i) {
        this.spanCount = i;
    }

    private String name;
    private OnSortOpenClickListener onSortOpenClickListener;

    @Override 
    public int getDefaultLayout() { return R.layout.item_sort; }

    

    public  final String getName() {
        return this.name;
    }

    public  final void setName(String str) {
        this.name = str;
    }

    public  final OnSortOpenClickListener getOnSortOpenClickListener() {
        return this.onSortOpenClickListener;
    }

    public  final void setOnSortOpenClickListener(OnSortOpenClickListener onSortOpenClickListener) {
        this.onSortOpenClickListener = onSortOpenClickListener;
    }

    /**
     * All three arguments are ignored: with spanCount 2, every call returns 2, whatever values are
     * passed in.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        super.bind((getVerticalChainStyle) holder);
        TextView sortTextView = holder.getSortTextView();
        sortTextView.setText((CharSequence) this.name);
        sortTextView.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public final void onClick(View view) {
                AccessibilityViewCommandMoveHtmlArguments.asBinder(SortEpoxyModel.this, "");
                // The field is read at click time, not bind time, so a listener set after bind
                // still gets clicks; while it is null, a click does nothing.
                OnSortOpenClickListener onSortOpenClickListener = SortEpoxyModel.this.onSortOpenClickListener;
                if (onSortOpenClickListener != null) {
                    AccessibilityViewCommandMoveHtmlArguments.e1(view, "");
                    onSortOpenClickListener.onSortOpenClicked(view);
                }
            }
        });
    }

    public static final class Holder extends ConstraintLayoutStatesState {
        /**
         * One descriptor, read at index 0 by getSortTextView.
         */
        static final setMaximumEdges<Object>[] $$delegatedProperties = {EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "sortTextView", "getSortTextView()Landroid/widget/TextView;", 0))};
        private final onCommitContent sortTextView$delegate = bind(R.id.sort_text_view);

        public final TextView getSortTextView() { return (TextView) this.sortTextView$delegate.asBinder(this, $$delegatedProperties[0]); }

    }


}
