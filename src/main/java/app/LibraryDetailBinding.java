/*
 * Inflates the fragment_library_detail layout and keeps typed references to its ConstraintLayout
 * root and six child views. inflate looks up each required child by id and builds the binding only
 * when all six are found, otherwise it throws NullPointerException naming the first missing view's
 * resource. getRoot returns that inflated root.
 */
package app;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.android.reader.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class LibraryDetailBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView coverImageView;
    public final TextView descriptionTextView;
    public final Button joinButton;
    public final TextView nameTextView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleTextView;

    /**
     * Private; instances come only from inflate, which ensures every field is non-null.
     */
    private LibraryDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, Button button, TextView textView2, MaterialToolbar materialToolbar, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.coverImageView = imageView;
        this.descriptionTextView = textView;
        this.joinButton = button;
        this.nameTextView = textView2;
        this.toolbar = materialToolbar;
        this.toolbarTitleTextView = textView3;
    }

    /**
     * z decides whether the new view is attached to viewGroup; with z true viewGroup must not be
     * null, because addView is called on it.
     */
    public static LibraryDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and attaches by hand below, so the returned view is
        // always the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_library_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i tracks the id being looked up, so when a lookup returns null the exception names that
        // view; for example a missing join button reports the join_button resource.
        int i = R.id.cover_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cover_image_view);
        if (imageView != null) {
            i = com.valnotra.reader.pdf.R.id.description_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.description_text_view);
            if (textView != null) {
                i = R.id.join_button;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.join_button);
                if (button != null) {
                    i = com.radaee.R.id.name_text_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.radaee.R.id.name_text_view);
                    if (textView2 != null) {
                        i = com.valnotra.reader.pdf.R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.toolbar);
                        if (materialToolbar != null) {
                            i = R.id.toolbar_title_tex_view;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbar_title_tex_view);
                            if (textView3 != null) {
                                // The root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new LibraryDetailBinding((ConstraintLayout) inflate, imageView, textView, button, textView2, materialToolbar, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
