/*
 * Inflates the connections screen and binds its views into one holder: a scroll view with a
 * content layout, two connection buttons, a toolbar with a title text, and an included
 * overlay-progress layout. inflate checks each id in order and throws on the first missing one.
 * The included layout is bound into its own nested binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionsBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final ConnectionButton facebookConnectionButton;
    public final ConnectionButton kindleConnectionButton;
    /**
     * Nested binding over the included overlay layout, created by OverlayProgressBinding.bind from
     * the view found under the include's id.
     */
    public final OverlayProgressBinding overlayProgressLayout;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleTextView;

    private ConnectionsBinding(ScrollView scrollView, ConstraintLayout constraintLayout, ConnectionButton button, ConnectionButton button2, OverlayProgressBinding overlayProgress, MaterialToolbar toolbar, TextView textView) {
        this.scrollView = scrollView;
        this.contentLayout = constraintLayout;
        this.facebookConnectionButton = button;
        this.kindleConnectionButton = button2;
        this.overlayProgressLayout = overlayProgress;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = textView;
    }

    public static ConnectionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against the parent for layout params, but attached only when attachToParent is
        // true, in which case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_connections, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The ids come from three different generated R classes, and the layout must declare its
        // views under these ids for the lookups to succeed.
        int i = com.valnotra.reader.common.R.id.content_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.valnotra.reader.common.R.id.content_layout);
        if (constraintLayout != null) {
            i = com.valnotra.android.reader.R.id.facebook_connection_button;
            ConnectionButton facebookButton = (ConnectionButton) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.facebook_connection_button);
            if (facebookButton != null) {
                i = com.valnotra.android.reader.R.id.kindle_connection_button;
                ConnectionButton kindleButton = (ConnectionButton) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.kindle_connection_button);
                if (kindleButton != null) {
                    i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                    // The include's root is found as a plain View and handed to bind instead of
                    // being cast, so its type is left to the nested binding.
                    View overlayView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                    if (overlayView != null) {
                        OverlayProgressBinding overlayProgress = OverlayProgressBinding.bind(overlayView);
                        i = com.valnotra.reader.pdf.R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.toolbar);
                        if (materialToolbar != null) {
                            i = com.valnotra.android.reader.R.id.toolbar_title_tex_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.toolbar_title_tex_view);
                            if (textView != null) {
                                // The inflated root must be a ScrollView for this cast. The same
                                // object is stored as scrollView and returned by getRoot.
                                return new ConnectionsBinding((ScrollView) inflate, constraintLayout, facebookButton, kindleButton, overlayProgress, materialToolbar, textView);
                            }
                        }
                    }
                }
            }
        }
        // i names the lookup that returned null. For example, when the first lookup fails, the
        // message gives the content layout's full resource name.
        throw new NullPointerException(("Missing required view with ID: ").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
