/*
 * Runnable that carries a dispatcher, a string and two longs so the onInitialized call can be made
 * later on whatever thread runs it.
 */
package o;

public final class dispatchNestedPreFling implements Runnable {
    public final setNestedScrollingParentForType.asInterface asInterface;
    public final String getDefaultImpl;
    public final long onTransact;
    public final long asBinder;

    public dispatchNestedPreFling(setNestedScrollingParentForType.asInterface asInterface, String getDefaultImpl, long onTransact, long asBinder) {
        this.asInterface = asInterface;
        this.getDefaultImpl = getDefaultImpl;
        this.onTransact = onTransact;
        this.asBinder = asBinder;
    }

    public final void run() {
        // The target is looked up when run executes, not when the runnable is built.
        removeTrailingSlash.asBinder(this.asInterface.asBinder).onInitialized(this.getDefaultImpl, this.onTransact, this.asBinder);
    }
}
