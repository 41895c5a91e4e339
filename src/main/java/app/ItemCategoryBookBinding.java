/*
 * Binds the list item layout that shows a book within a category. inflate builds the view tree
 * detached from the parent, then looks up the author, cover card, cover image and title views in
 * that order and wraps them in a binding rooted at the constraint layout. A missing child stops
 * the lookup with an exception naming that child's ID, so a binding is only created when all four
 * views exist.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBookBinding implements ViewBinding {
    public final ImageView coverImageView;
    public final ConstraintLayout rootView;
    public final TextView authorTextView;
    /**
     * Unlike the other views this field is private, so callers reach the cover through
     * coverImageView rather than through its card.
     */
    private MaterialCardView coverImageLayout;
    public final TextView titleTextView;

    private ItemCategoryBookBinding(ConstraintLayout constraintLayout, TextView authorView, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.authorTextView = authorView;
        this.coverImageLayout = materialCardView;
        this.coverImageView = imageView;
        this.titleTextView = textView;
    }

    public static ItemCategoryBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the inflated tree detached: the parent only supplies layout
        // parameters, and the caller must attach the returned root itself.
        View inflate = inflater.inflate(com.valnotra.android.reader.R.layout.item_category_book, parent, false);
        // Tracks which child view is looked up, for the error message if it is missing.
        int missingId = com.valnotra.android.reader.R.id.author_text_view;
        TextView authorView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.author_text_view);
        if (authorView != null) {
            // Each successful lookup moves missingId on to the next view. For example, if the
            // author view is found but the card is not, the message names the cover layout ID.
            missingId = com.valnotra.android.reader.R.id.cover_image_layout;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.cover_image_layout);
            if (materialCardView != null) {
                missingId = com.valnotra.android.reader.R.id.cover_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.cover_image_view);
                if (imageView != null) {
                    missingId = com.radaee.R.id.title_text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.radaee.R.id.title_text_view);
                    if (textView != null) {
                        // The cast assumes the layout's top-level view is a ConstraintLayout; any
                        // other root type throws ClassCastException.
                        return new ItemCategoryBookBinding((ConstraintLayout) inflate, authorView, materialCardView, imageView, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric ID into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return (View) this.rootView;
    }
}
