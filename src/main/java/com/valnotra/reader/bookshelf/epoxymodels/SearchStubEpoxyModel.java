/*
 * Epoxy model for a search placeholder item, which inflates item_search_stub. On every bind it
 * sets the content layout's size to the display's pixel width and height. The holder finds
 * R.id.content_layout through a KotlinEpoxyHolder delegate, and bind passes that view to
 * setRootParams.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;

public abstract class SearchStubEpoxyModel extends EpoxyModelWithHolder<SearchStubEpoxyModel.Holder> {
    public static final int $stable = 8;

    @Override
    public int getDefaultLayout() {
        return R.layout.item_search_stub;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // This runs on every bind, so a changed display size is applied the next time the item is
        // bound.
        setRootParams(holder.getRootView());
    }

    /**
     * Sizes the root view to the full display size.
     */
    private void setRootParams(View root) {
        // Sizes are taken in pixels from the display metrics. For example, a 1080 by 2400 display
        // gives LinearLayout params 1080 wide and 2400 high, replacing the params the view had
        // before.
        DisplayMetrics displayMetrics = root.getResources().getDisplayMetrics();
        Pair<Integer, Integer> size = new Pair<>(displayMetrics.widthPixels, displayMetrics.heightPixels);
        root.setLayoutParams(new LinearLayout.LayoutParams(size.getFirst(), size.getSecond()));
    }

    public static final class Holder extends KotlinEpoxyHolder {
        static final /* synthetic */ KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                Reflection.property1((PropertyReference1) new PropertyReference1Impl(
                        Holder.class,
                        "rootView",
                        "getRootView()Landroid/view/View;",
                        0))
        };
        private final /* synthetic */ ReadOnlyProperty rootView$delegate;
        public static final int $stable = 8;

        public Holder() {
            rootView$delegate = bind(R.id.content_layout);
        }

        public final View getRootView() {
            return (View) rootView$delegate.getValue(this, $$delegatedProperties[0]);
        }
    }
}
