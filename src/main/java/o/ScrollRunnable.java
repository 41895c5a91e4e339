/*
 * When run, resets the source's dispatcher for the stored target, passing Integer.MIN_VALUE;
 * nothing happens until the runnable is actually run.
 */
package o;

public final class ScrollRunnable implements Runnable {
    public final EventSource source;
    public final EventTargets.Target target;

    public ScrollRunnable(EventSource source, EventTargets.Target target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        EventSource flow = this.source;
        EventTargets.Target node = this.target;
        // The target and source are fixed at construction, so each run resets the same pair.
        flow.dispatcher.reset(node, Integer.MIN_VALUE);
    }
}
