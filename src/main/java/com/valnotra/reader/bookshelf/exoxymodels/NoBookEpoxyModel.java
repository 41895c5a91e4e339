/*
 * Item model for the placeholder shown where no book exists: it inflates item_no_book and resizes
 * its content view on every bind. The Holder finds content_layout through a view delegate, and
 * bind passes that view to setRootParams after the inherited binding runs.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import o.HolderBase;
import o.HolderModel;
import o.PropertyArrays;
import o.PropertyKey;
import o.PropertyMeta;
import o.PropertyRef;
import o.ViewDelegate;

public abstract class NoBookEpoxyModel extends HolderModel<NoBookEpoxyModel.Holder> {

    public static final class Holder extends HolderBase {
        static final PropertyKey<Object>[] $$delegatedProperties = {PropertyArrays.of((PropertyMeta) new PropertyRef(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0))};
        private final ViewDelegate rootView$delegate = bind(R.id.content_layout);

        public final View getRootView() {
            return (View) this.rootView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_no_book;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        setRootParams(holder.getRootView());
    }

    private void setRootParams(View view) {
        // Unit 0 is COMPLEX_UNIT_PX, so applyDimension returns the pixel size from getDimension
        // unchanged, and the cast drops the fraction: 16.8 becomes 16.
        int spacing = (int) TypedValue.applyDimension(0, view.getResources().getDimension(R.dimen.book_spacing), Resources.getSystem().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(0, view.getResources().getDimension(R.dimen.book_default_small_width), Resources.getSystem().getDisplayMetrics());
        // The width is that of the default small book and the height is -1 (MATCH_PARENT). The
        // right margin stays zero, so spacing falls only on the left, top and bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -1);
        layoutParams.setMargins(spacing, spacing, 0, spacing);
        view.setLayoutParams(layoutParams);
    }
}
