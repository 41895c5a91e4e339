/*
 * View binding for the categories screen layout, built through inflate because the constructor is
 * private. inflate builds the view tree, looks up each required child by id and returns a binding
 * with typed references to them. getRoot gives back the root RelativeLayout. Each lookup sits
 * inside the previous one's null check. The id variable always holds the id being looked for, so a
 * missing view reaches the final throw, which names that id's resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentCategoriesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout allBooksLayout;
    @NonNull
    public final RecyclerView allBooksRecyclerView;
    @NonNull
    public final RecyclerView categoriesRecyclerView;
    @NonNull
    public final TextView emptyListTextView;
    @NonNull
    public final Button joinButton;
    /**
     * joinLayout and contentLayout are private and non-final, unlike the other view references, so
     * code outside this class cannot read them from the binding.
     */
    @NonNull
    private FrameLayout joinLayout;
    /**
     * Same object as rootView, since inflate passes the root for both.
     */
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView parentScrollView;
    @NonNull
    public final app.AppSearchView searchView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView toolbarTitleTextView;
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    private LinearLayout contentLayout;

    /**
     * Only stores the views; inflate has already checked that each one exists before calling this.
     */
    private FragmentCategoriesBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final FrameLayout allBooksLayout,
            @NonNull final RecyclerView allBooksRecyclerView,
            @NonNull final RecyclerView categoriesRecyclerView,
            @NonNull final LinearLayout contentLayout,
            @NonNull final TextView emptyListTextView,
            @NonNull final Button joinButton,
            @NonNull final FrameLayout joinLayout,
            @NonNull final RelativeLayout parentLayout,
            @NonNull final androidx.core.widget.NestedScrollView parentScrollView,
            @NonNull final app.AppSearchView searchView,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final TextView toolbarTitleTextView
    ) {
        this.rootView = rootView;
        this.allBooksLayout = allBooksLayout;
        this.allBooksRecyclerView = allBooksRecyclerView;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.contentLayout = contentLayout;
        this.emptyListTextView = emptyListTextView;
        this.joinButton = joinButton;
        this.joinLayout = joinLayout;
        this.parentLayout = parentLayout;
        this.parentScrollView = parentScrollView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent is
     * dereferenced to add the view.
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand means inflate returns the
        // layout's own root rather than parent, which the cast to RelativeLayout below depends on.
        final View rootView = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is updated before every lookup so that the exception message can name whichever view
        // turned out to be missing.
        int id = com.valnotra.android.reader.R.id.all_books_layout;
        final FrameLayout allBooksLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.all_books_layout);
        if (allBooksLayout != null) {
            id = com.valnotra.android.reader.R.id.all_books_recycler_view;
            final RecyclerView allBooksRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.all_books_recycler_view);
            if (allBooksRecyclerView != null) {
                id = com.valnotra.android.reader.R.id.categories_recycler_view;
                final RecyclerView categoriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.categories_recycler_view);
                if (categoriesRecyclerView != null) {
                    // Some ids come from the R classes of other modules; they are still looked up
                    // by id within rootView like the rest.
                    id = com.valnotra.reader.common.R.id.content_layout;
                    final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, com.valnotra.reader.common.R.id.content_layout);
                    if (contentLayout != null) {
                        id = com.valnotra.reader.pdf.R.id.empty_list_text_view;
                        final TextView emptyListTextView = (TextView) ViewBindings.findChildViewById(rootView, com.valnotra.reader.pdf.R.id.empty_list_text_view);
                        if (emptyListTextView != null) {
                            id = com.valnotra.android.reader.R.id.join_button;
                            final Button joinButton = (Button) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.join_button);
                            if (joinButton != null) {
                                id = com.valnotra.android.reader.R.id.join_layout;
                                final FrameLayout joinLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.join_layout);
                                if (joinLayout != null) {
                                    // The root itself serves as parentLayout, so it needs no
                                    // lookup and id is left unchanged here.
                                    final RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                    id = com.valnotra.reader.pdf.R.id.parent_scroll_view;
                                    final androidx.core.widget.NestedScrollView parentScrollView = (androidx.core.widget.NestedScrollView) ViewBindings.findChildViewById(rootView, com.valnotra.reader.pdf.R.id.parent_scroll_view);
                                    if (parentScrollView != null) {
                                        id = com.valnotra.reader.pdf.R.id.search_view;
                                        final app.AppSearchView searchView = (app.AppSearchView) ViewBindings.findChildViewById(rootView, com.valnotra.reader.pdf.R.id.search_view);
                                        if (searchView != null) {
                                            id = com.valnotra.reader.pdf.R.id.toolbar;
                                            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, com.valnotra.reader.pdf.R.id.toolbar);
                                            if (toolbar != null) {
                                                id = com.valnotra.android.reader.R.id.toolbar_title_text_view;
                                                final TextView toolbarTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, com.valnotra.android.reader.R.id.toolbar_title_text_view);
                                                if (toolbarTitleTextView != null) {
                                                    // relativeLayout is passed twice, once as rootView
                                                    // and once as parentLayout.
                                                    return new FragmentCategoriesBinding(relativeLayout, allBooksLayout, allBooksRecyclerView, categoriesRecyclerView, contentLayout, emptyListTextView, joinButton, joinLayout, relativeLayout, parentScrollView, searchView, toolbar, toolbarTitleTextView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last id tried into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
