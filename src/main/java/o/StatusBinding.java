/*
 * Binds a ConstraintLayout-rooted status view holding an error text view and a
 * ContentLoadingProgressBar. bind looks up the error text first and the progress bar second. It
 * throws NullPointerException naming the first id that is not found.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textview.MaterialTextView;

public final class StatusBinding implements androidx.viewbinding.ViewBinding
{
    public final MaterialTextView errorTextView;
    public final ContentLoadingProgressBar progressBar;
    public final ConstraintLayout rootView;
    
    private StatusBinding(final ConstraintLayout rootView, final MaterialTextView errorTextView, final ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.progressBar = progressBar;
    }
    
    /**
     * The root cast requires the passed view to be a ConstraintLayout, and the children are found
     * by id under it; if error_text_view is absent, the progress bar is never looked up.
     */
    public static StatusBinding bind(final View view) {
        int id = R.id.error_text_view;
        final MaterialTextView materialTextView = (MaterialTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.progress_bar;
            final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (contentLoadingProgressBar != null) {
                return new StatusBinding((ConstraintLayout)view, materialTextView, contentLoadingProgressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
