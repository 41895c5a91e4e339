/*
 * Runnable that unregisters the owner's getDefaultImpl receiver from the owner's context.
 */
package o;

public final class updateListenerMap implements Runnable {

    public final handleServiceConnected owner;

    public updateListenerMap(handleServiceConnected handleserviceconnected) {
        this.owner = handleserviceconnected;
    }

    @Override
    public final void run() {
        handleServiceConnected handleserviceconnected = this.owner;
        // Both fields are read when run executes; Android throws IllegalArgumentException if that
        // receiver is not registered at that point.
        handleserviceconnected.context.unregisterReceiver(handleserviceconnected.getDefaultImpl);
    }
}
