/*
 * On each insets callback, passes the controller's getDefaultImpl_3 value and a runnable calling
 * addOnTrimMemoryListener to removeTrailingSlash.onTransact.
 */
package o;

public final class setEdgeType implements ViewTree.InsetsListener {
    @Override // o.ViewTree.InsetsListener
    public final void asInterface(WindowInsetsControllerCompatImpl26 insets) {
        WindowInsetsControllerCompatImpl20 controller = insets.asBinder();
        // The method reference evaluates insets.asBinder() now, once, and binds the runnable to
        // that result.
        Runnable runnable = insets.asBinder()::addOnTrimMemoryListener;
        removeTrailingSlash.onTransact(controller.getDefaultImpl_3, runnable);
    }
}
