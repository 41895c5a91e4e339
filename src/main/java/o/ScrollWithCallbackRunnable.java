/*
 * When run, dispatches to the stored target through the source's dispatcher with Integer.MIN_VALUE
 * and 12. It wraps Receivers::map in a MapperHandler, and each dispatch callback passes its three
 * arguments to EventDispatcher.invoke with that handler.
 */
package o;

public final class ScrollWithCallbackRunnable implements Runnable {
    public final EventSource source;
    public final EventTargets.Target target;

    public ScrollWithCallbackRunnable(EventSource source, EventTargets.Target target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        EventSource flow = this.source;
        EventTargets.Target node = this.target;
        EventDispatcher activity = flow.dispatcher;
        Mapper compat = (Mapper<Payload>) Receivers::map;
        // A new handler is built on each run, so nothing carries over between runs.
        EventDispatcher.Handler filterListener = new MapperHandler(compat);
        activity.dispatch(node, Integer.MIN_VALUE, 12, (arg0, arg1, arg2) -> EventDispatcher.invoke(filterListener, arg0, arg1, arg2));
    }
}
