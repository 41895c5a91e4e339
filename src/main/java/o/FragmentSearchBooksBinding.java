/*
 * Binds the views of a book search screen. inflate builds the layout, looks up its required child
 * views in a fixed order, and returns an object holding them. If a child is missing, it throws a
 * NullPointerException naming the first one that was not found. getRoot returns the inflated root,
 * which is also exposed as containerLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSearchBooksBinding implements ViewBindingRoot {
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    public final TextView emptyTextView;
    public final ConstraintLayout containerLayout;
    public final SearchInputView searchView;
    /**
     * Same object as containerLayout; both are the inflated root cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private FragmentSearchBooksBinding(ConstraintLayout rootView, RecyclerView recyclerView, RefreshLayout refreshLayout, TextView emptyTextView, ConstraintLayout containerLayout, SearchInputView searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyTextView = emptyTextView;
        this.containerLayout = containerLayout;

        this.searchView = searchView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * container may be null only when attachToParent is false, because attaching calls addView on
     * it.
     */
    public static FragmentSearchBooksBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        int id;
        // Inflated with attach set to false, so container only supplies layout parameters. The
        // view is added to container by hand only when attachToParent is true.
        View view = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_libraries_search_books, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        // id always holds the ID of the lookup about to run, so the error path reports the first
        // one that came back null. For example, if the refresh layout is missing, the message
        // names the resource name of books_refresh_layout.
        id = com.valnotra.android.reader.R.id.books_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, com.valnotra.android.reader.R.id.books_recycler_view);
        if (recyclerView != null) {
            id = com.valnotra.android.reader.R.id.books_refresh_layout;
            RefreshLayout refreshLayout = (RefreshLayout) ViewLookup.findChildViewById(view, com.valnotra.android.reader.R.id.books_refresh_layout);
            if (refreshLayout != null) {
                id = com.valnotra.reader.pdf.R.id.empty_list_text_view;
                TextView emptyTextView = (TextView) ViewLookup.findChildViewById(view, com.valnotra.reader.pdf.R.id.empty_list_text_view);
                if (emptyTextView != null) {
                    // The root itself becomes the container with no lookup; a root that is not a
                    // ConstraintLayout fails with ClassCastException.
                    ConstraintLayout containerLayout = (ConstraintLayout)view;
                    id = com.valnotra.reader.pdf.R.id.search_view;
                    SearchInputView searchView = (SearchInputView) ViewLookup.findChildViewById(view, com.valnotra.reader.pdf.R.id.search_view);
                    if (searchView != null) {
                        return new FragmentSearchBooksBinding(containerLayout, recyclerView, refreshLayout, emptyTextView, containerLayout, searchView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; that ID's resource name is appended to the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
