/*
 * Result callback bound to one RequestController and its State: each delivered result is cast to
 * RequestResults.Result and then triggers a refresh of the controller.
 */
package app;

import android.os.Bundle;

public final class PathInterpolatorCallback implements ResultCallback {
    public final RequestController interpolator;
    public final RequestController.State stateHolder;

    public PathInterpolatorCallback(RequestController interpolator, RequestController.State stateHolder) {
        this.interpolator = interpolator;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onResult(Object obj) {
        RequestController interpolator = this.interpolator;
        RequestController.State stateHolder = this.stateHolder;
        // The cast runs before refresh, so a result of another type throws and the controller is
        // not refreshed.
        RequestResults.Result result = (RequestResults.Result) obj;
        interpolator.refresh();
        Bundle bundle = stateHolder.extras;
    }
}
