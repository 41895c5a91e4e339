/*
 * Inflates the all-books library fragment layout and holds its root view and three child views, so
 * callers can reach them without repeated lookups. inflate is the only way to build an instance.
 * It looks up each child by ID in a fixed order and throws with the resource name of the first
 * view that is absent. Otherwise it wraps the root, cast to ConstraintLayout, together with the
 * views it found.
 */
package app;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentLibrariesAllBooksBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    private FrameLayout searchLayout;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleTextView;

    private FragmentLibrariesAllBooksBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar, TextView textView) {
        this.rootView = constraintLayout;
        this.searchLayout = frameLayout;
        this.toolbar = materialToolbar;
        this.toolbarTitleTextView = textView;
    }

    public static FragmentLibrariesAllBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the returned view is the layout root
        // itself; it is added to the parent by hand below only when the caller asks for that.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_libraries_all_books, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        View view = inflate;
        // i always holds the ID currently being looked up, so the exception names exactly the
        // missing view: if the toolbar is absent, i is the toolbar ID when the throw runs.
        int i = com.valnotra.reader.pdf.R.id.search_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.valnotra.reader.pdf.R.id.search_layout);
        if (frameLayout != null) {
            i = com.valnotra.reader.pdf.R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, com.valnotra.reader.pdf.R.id.toolbar);
            if (materialToolbar != null) {
                i = com.valnotra.android.reader.R.id.toolbar_title_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.toolbar_title_text_view);
                if (textView != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new FragmentLibrariesAllBooksBinding((ConstraintLayout) inflate, frameLayout, materialToolbar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
