/*
 * A Runnable that, when run, builds a new getEnterTransitionCallback from the impl's
 * getDefaultImpl_3 and the captured getEnterTransition.IconCompatParcelizer, stores it in the
 * impl's e1 field, and then calls asInterface on it with the impl's IconCompatParcelizer and
 * e1().getDefaultImpl_3.
 */
package o;

public final class PathInterpolatorCompat implements Runnable {
    public final PathInterpolatorCompatApi21Impl getDefaultImpl;
    public final getEnterTransition.IconCompatParcelizer e1;

    public PathInterpolatorCompat(PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl, getEnterTransition.IconCompatParcelizer iconCompatParcelizer) {
        this.getDefaultImpl = pathInterpolatorCompatApi21Impl;
        this.e1 = iconCompatParcelizer;
    }

    @Override
    public final void run() {
        PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl = this.getDefaultImpl;
        getEnterTransition.IconCompatParcelizer iconCompatParcelizer = this.e1;
        getEnterTransitionCallback callback = new getEnterTransitionCallback(pathInterpolatorCompatApi21Impl.getDefaultImpl_3, iconCompatParcelizer);
        // The callback is stored before asInterface is called, so the impl already holds the new
        // callback while that call runs.
        pathInterpolatorCompatApi21Impl.e1 = callback;
        callback.asInterface(pathInterpolatorCompatApi21Impl.IconCompatParcelizer, pathInterpolatorCompatApi21Impl.e1().getDefaultImpl_3);
    }
}
