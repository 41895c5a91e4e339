/*
 * Runnable that, when run, resolves a target from the dispatcher's asBinder field through
 * removeTrailingSlash.asBinder and passes it the stored scheduleListenerRetry value.
 */
package o;

public final class dispatchNestedScroll implements Runnable {
    public final setNestedScrollingParentForType.asInterface asBinder;
    public final scheduleListenerRetry getDefaultImpl;

    public dispatchNestedScroll(setNestedScrollingParentForType.asInterface dispatcher, scheduleListenerRetry value) {
        this.asBinder = dispatcher;
        this.getDefaultImpl = value;
    }

    public final void run() {
        removeTrailingSlash.asBinder(this.asBinder.asBinder).getDefaultImpl(this.getDefaultImpl);
    }
}
