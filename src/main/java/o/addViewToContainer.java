/*
 * Binds the search-filter layout to typed fields. inflate builds the layout, optionally attaches
 * it, then looks up the divider, the filter list and the search view in that order. It returns a
 * binding only when all three exist. Otherwise it throws, naming the first view it could not find.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class addViewToContainer implements LifecycleRegistry_androidKt {
    private final ConstraintLayout constraintLayout;
    /**
     * Keeps the divider view. It is stored but has no accessor.
     */
    private View view;
    public final RecyclerView recyclerView;
    public final setExactMeasureSpecsFrom searchView;

    private addViewToContainer(ConstraintLayout constraintLayout, View view, RecyclerView recyclerView, setExactMeasureSpecsFrom searchView) {
        this.constraintLayout = constraintLayout;
        this.view = view;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public final View getRoot() {
        return this.constraintLayout;
    }

    public static addViewToContainer inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // That root is what getRoot exposes. The parent must be non-null when attachToParent is
        // true.
        View root = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_search_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // id always holds the ID being looked up. If the list is missing, for example, it still
        // holds filters_recycler_view when the exception is built.
        int id = com.valnotra.reader.pdf.R.id.divider_view;
        View dividerView = isMainThread.onTransact(root, com.valnotra.reader.pdf.R.id.divider_view);
        if (dividerView != null) {
            id = com.valnotra.android.reader.R.id.filters_recycler_view;
            RecyclerView recyclerView = (RecyclerView) isMainThread.onTransact(root, com.valnotra.android.reader.R.id.filters_recycler_view);
            if (recyclerView != null) {
                id = com.valnotra.reader.pdf.R.id.search_view;
                setExactMeasureSpecsFrom searchView = (setExactMeasureSpecsFrom) isMainThread.onTransact(root, com.valnotra.reader.pdf.R.id.search_view);
                if (searchView != null) {
                    // The cast assumes the layout's root is a ConstraintLayout.
                    return new addViewToContainer((ConstraintLayout) root, dividerView, recyclerView, searchView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
