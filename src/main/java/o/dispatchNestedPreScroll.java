/*
 * Runnable that hands its handler to the handler's own asBinder object through postVsyncCallback
 * when run.
 */
package o;

public final class dispatchNestedPreScroll implements Runnable {
    public final getTempNestedScrollConsumed.VsyncHandler asBinder;

    public dispatchNestedPreScroll(getTempNestedScrollConsumed.VsyncHandler handler) {
        this.asBinder = handler;
    }

    public final void run() {
        getTempNestedScrollConsumed.VsyncHandler handler = this.asBinder;
        handler.asBinder.postVsyncCallback(handler);
    }
}
