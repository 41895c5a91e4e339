/*
 * Captures an entry, a payload and a delay so that, when run later, it forwards the payload and
 * delay to the dispatcher obtained from the entry's source.
 */
package o;

public final class DispatchRunnable implements Runnable {
    public final Scheduler.Entry entry;
    public final Object payload;
    public final long delay;

    @Override
    public final void run() {
        Scheduler.Entry entry = this.entry;
        Object payload = this.payload;
        long delay = this.delay;
        Dispatcher.from(entry.source).dispatch(payload, delay);
    }

    public DispatchRunnable(Scheduler.Entry entry, Object payload, long delay) {
        this.entry = entry;
        this.payload = payload;
        this.delay = delay;
    }
}
