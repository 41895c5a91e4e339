/*
 * Gives typed access to the search-books layout's root and four child views. An instance comes
 * only from inflate or bind, because the constructor is private. inflate creates the view tree and
 * then hands it to bind. bind looks up each required child by ID in a fixed order and returns a
 * binding only when all four exist; otherwise it throws, naming the first missing ID.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.android.reader.R;

/** View binding of fragment_libraries_search_books (generator form). */
public final class LibrarySearchBooksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final app.AppSearchView searchBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private LibrarySearchBooksBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull app.AppSearchView searchBar,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibrarySearchBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so bind receives the view it expects; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_libraries_search_books, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibrarySearchBooksBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break the error message names exactly
        // the view that was missing.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the
        // exception below.
        missingId: {
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.search_bar;
            app.AppSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) break missingId;
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            // The cast requires the layout root to be a LinearLayout; any other root type throws a
            // ClassCastException here.
            return new LibrarySearchBooksBinding((LinearLayout) rootView, emptyView, recyclerView, searchBar, swipeRefresh);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
