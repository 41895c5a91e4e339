/*
 * Holds one queued event (an integer code with its payload) plus an extra int, so the event can be
 * posted and delivered later on whichever thread runs it.
 */
package o;

public final class DispatchEventRunnable implements Runnable {
    public final EventDispatcher.DispatchHandler handler;
    /**
     * first must be an Integer and second the cast payload type, or run throws ClassCastException.
     */
    public final android.util.Pair event;
    public final int arg;

    public DispatchEventRunnable(EventDispatcher.DispatchHandler handler, android.util.Pair pair, int i) {
        this.handler = handler;
        this.event = pair;
        this.arg = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.DispatchHandler dispatchHandler = this.handler;
        android.util.Pair pair = this.event;
        int i = this.arg;
        // Forwards the queued event to the outer dispatcher's listener.
        dispatchHandler.this$0.listener.onEvent(((java.lang.Integer) pair.first).intValue(), (PatternsCompat.asBinder) pair.second, i);
    }
}
