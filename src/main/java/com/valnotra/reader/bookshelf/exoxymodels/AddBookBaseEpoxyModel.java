/*
 * Defines a list-item model whose holder reaches one root view by id, and whose bind step resizes
 * that view on every bind. bind first lets the parent class bind the holder. It then replaces the
 * root view's layout params with a fixed small-book width, full parent height and margins taken
 * from resources. The holder's getter is the only route to that view, reading it through a
 * delegate together with a property descriptor.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import shared.PropertyRef;
import shared.ConstraintHolderBase;
import shared.Reflection;
import shared.PropertyMarker;
import shared.ModelWithHolder;
import shared.ViewDelegate;
import shared.KProperty;

public abstract class AddBookBaseEpoxyModel extends ModelWithHolder<AddBookBaseEpoxyModel.Holder> {

    public static final class Holder extends ConstraintHolderBase {
        /**
         * Descriptor array read by getRootView; index 0 describes rootView, so another bound view
         * would need its own entry and index.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1((PropertyMarker) new PropertyRef(Holder.class,
                "rootView", "getRootView()Landroid/view/View;", 0))};
        private final ViewDelegate rootView = bind(R.id.content_layout);

        public final View getRootView() {
            return (View) rootView.getValue(this, $$delegatedProperties[0]);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_add_book2;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        setRootParams(holder.getRootView());
    }

    // Gives the item the small book width, full height, and spacing on every side except the right.
    private void setRootParams(View view) {
        // getDimension already yields pixels and the PX unit leaves the number unchanged, so the
        // cast only truncates, e.g. 12.75 becomes 12.
        int bookSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.book_spacing), Resources.getSystem().getDisplayMetrics());
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.book_default_small_width), Resources.getSystem().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(bookSpacing, bookSpacing, 0, bookSpacing);
        view.setLayoutParams(layoutParams);
    }
}
