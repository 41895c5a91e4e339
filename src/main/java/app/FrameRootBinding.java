/*
 * View binding whose only bound view is the root, cast to FrameLayout; bind rejects a null root by
 * name, and getRoot returns that same layout.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    public final FrameLayout rootView;

    private FrameRootBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FrameRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameRootBinding((FrameLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
