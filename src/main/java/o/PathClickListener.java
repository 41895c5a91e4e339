/*
 * Forwards each click to PathController.Callback.handleClick with the path and callback given at
 * construction; the clicked view itself is ignored.
 */
package o;

import android.view.View;

public final class PathClickListener implements View.OnClickListener {
    private PathController.Callback callback;
    private PathController path;

    public PathClickListener(PathController path, PathController.Callback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        PathController.Callback.handleClick(path, callback);
    }
}
