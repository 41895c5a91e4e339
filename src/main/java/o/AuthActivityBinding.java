/*
 * Inflates the sign-in layout without a parent and wraps its root and progress overlay for typed
 * access. The constructor is private, so inflate is the only way to build one, and the progress
 * overlay must be present.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the sign-in activity (layout auth_activity): the navigation host and the
 * progress overlay (the view-binding generator's plain form).
 */
public final class AuthActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final OverlayProgressBinding progressLayout;

    private AuthActivityBinding(FrameLayout root, OverlayProgressBinding progressLayout) {
        this.root = root;
        this.progressLayout = progressLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static AuthActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.valnotra.android.reader.R.layout.auth_activity, null, false);
        View progress = root.findViewById(com.valnotra.android.reader.R.id.progress_layout);
        // This check makes a layout without progress_layout fail at inflation, with the id named
        // in the message, rather than later with a bare NullPointerException.
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: progress_layout");
        }
        return new AuthActivityBinding((FrameLayout) root, OverlayProgressBinding.bind(progress));
    }
}
