package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the progress overlay (layout overlay_progress), included by the screens that
 * cover themselves while a request runs (the view-binding generator's plain form).
 */
public final class OverlayProgressBinding implements ViewBinding {
    public final FrameLayout rootView;

    private OverlayProgressBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OverlayProgressBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OverlayProgressBinding((FrameLayout) rootView);
    }
}
