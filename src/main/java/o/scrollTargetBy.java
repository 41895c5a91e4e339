/*
 * Insets listener that acts only on a controller with read set. For such a controller it builds a
 * setSystemBarsBehavior task from tag, mode and callback and hands it to the session's listener
 * through removeTrailingSlash.onTransact.
 */
package o;

public final class scrollTargetBy implements ViewTree.InsetsListener {
    public final String tag;
    public final int mode;
    public final getDeltaX.onTransact callback;

    public scrollTargetBy(String str, int i, getDeltaX.onTransact callback) {
        this.tag = str;
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void asInterface(WindowInsetsControllerCompatImpl26 impl) {
        // impl must be a WindowInsetsControllerCompat, or the cast throws ClassCastException.
        WindowInsetsControllerCompat controller = (WindowInsetsControllerCompat) impl;
        if (controller.read != null) {
            WindowInsetsControllerCompatImpl20 session = controller.asInterface;
            Consumer task = new setSystemBarsBehavior(controller, this.tag, this.mode, this.callback);
            WindowInsetsControllerCompatImpl.asBinder listener = (WindowInsetsControllerCompatImpl.asBinder) session.onTransact;
            // With no listener on the session, the task is built but never run.
            if (listener != null) {
                removeTrailingSlash.onTransact(session.getDefaultImpl, () -> WindowInsetsControllerCompatImpl.access$3300(task, listener));
            }
        }
    }
}
