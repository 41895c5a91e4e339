/*
 * Consumer that, given a listener, asks it for a result object through onTransact and throws
 * NullPointerException if that is null. It then registers a completion callback that hands the
 * result and the stored requestId to the controller's two-argument asBinder. The two flags only
 * add extra reads of the controller's fields before registration. notifyOnFailure also calls the
 * listener's getDefaultImpl. The callback runs on the executor get_loading.INSTANCE.
 */
package o;

public final class AccessibilityNodeProviderCompatAccessibilityNodeProviderApi26 implements Consumer {
    public AccessibilityNodeProviderCompatAccessibilityNodeProviderApi26(WindowInsetsControllerCompatImpl26 controller, boolean useToken, boolean notifyOnFailure, int requestId) {
        this.controller = controller;
        this.useToken = useToken;
        this.notifyOnFailure = notifyOnFailure;
        this.requestId = requestId;
    }

    public final WindowInsetsControllerCompatImpl26 controller;

    public final boolean useToken;

    public final boolean notifyOnFailure;

    public final int requestId;

    @Override
    public final void accept(Object obj) {
        WindowInsetsControllerCompatImpl26 controller = this.controller;
        boolean useToken = this.useToken;
        boolean notifyOnFailure = this.notifyOnFailure;
        int requestId = this.requestId;
        // The cast is unchecked, so any other object fails here with ClassCastException before the
        // controller is touched.
        WindowInsetsControllerCompatImpl20.getDefaultImpl listener = (WindowInsetsControllerCompatImpl20.getDefaultImpl) obj;
        controller.asBinder();
        intListSize<getVisibleInsets> sessionToken = controller.MediaSessionCompatToken;
        getExternalId onSetCustomLayout = listener.onTransact();
        if (onSetCustomLayout == null) {
            throw new NullPointerException("MediaController.Listener#onSetCustomLayout() must not return null");
        }
        if (useToken) {
            controller.asBinder();
            intListSize<getVisibleInsets> tokenAgain = controller.MediaSessionCompatToken;
        }
        if (notifyOnFailure) {
            controller.asBinder();
            intListSize<getVisibleInsets> queueItem = controller.MediaSessionCompatQueueItem;
            listener.getDefaultImpl();
        }
        // Registration happens only after the null check, so the lambda always captures a non-null
        // result; requestId is the value fixed at construction.
        onSetCustomLayout.addListener(() -> controller.asBinder(onSetCustomLayout, requestId), get_loading.INSTANCE);
    }

}
