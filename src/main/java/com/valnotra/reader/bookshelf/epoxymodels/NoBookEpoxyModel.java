/*
 * Epoxy model for the empty-bookshelf placeholder: it inflates item_no_book, and on each bind it
 * replaces the root view's layout params so the placeholder has the small book width and the book
 * spacing around it. The nested Holder exposes that root view through a delegate created in its
 * constructor, and bind reads the view from there.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;

public abstract class NoBookEpoxyModel extends EpoxyModelWithHolder<NoBookEpoxyModel.Holder> {
    public int getDefaultLayout() {
        return R.layout.item_no_book;
    }
    
    /**
     * Calls super first, then sets the layout params again, so every rebind of a recycled view
     * gets fresh sizing.
     */
    public void bind(final Holder holder) {
        super.bind(holder);
        this.setRootParams(holder.getRootView());
    }
    
    // Sizes the root view from the book spacing and small book width dimensions.
    private final void setRootParams(final View rootView) {
        // getDimension already yields pixels and COMPLEX_UNIT_PX returns the value unchanged, so
        // the cast only truncates, e.g. 16.5px becomes 16.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, rootView.getResources().getDimension(R.dimen.book_spacing), Resources.getSystem().getDisplayMetrics());
        final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, rootView.getResources().getDimension(R.dimen.book_default_small_width), Resources.getSystem().getDisplayMetrics());
        // The placeholder fills the row's height.
        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        // The right margin is zero: with a spacing of 16px the margins are 16, 16, 0, 16 for left,
        // top, right and bottom.
        layoutParams.setMargins(spacing, spacing, 0, spacing);
        rootView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    }
    
    public static final class Holder extends KotlinEpoxyHolder
    {
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class,
                "rootView", "getRootView()Landroid/view/View;", 0))};
        private final ReadOnlyProperty rootView$delegate;
        
        public Holder() {
            this.rootView$delegate = this.bind(R.id.content_layout);
        }
        
        public final View getRootView() {
            return ((View)this.rootView$delegate.getValue(this, Holder.$$delegatedProperties[0]));
        }
    }
}
