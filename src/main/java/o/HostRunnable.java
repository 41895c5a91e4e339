/*
 * Runnable that, on run, dispatches to its target through the host's dispatcher, with a handler
 * that maps input through HandlerInputs.convert.
 */
package o;

public final class HostRunnable implements Runnable {
    public final EventHost host;
    public final TargetGroup.Target target;

    public HostRunnable(EventHost host, TargetGroup.Target target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void run() {
        EventHost eventHost = this.host;
        TargetGroup.Target target = this.target;
        EventDispatcher dispatcher = eventHost.dispatcher;
        Mapper mapper = (Mapper<HandlerInput>) HandlerInputs::convert;
        EventDispatcher.Handler handler = new MappedHandler(mapper);
        // Integer.MIN_VALUE and 11 go straight to dispatch, along with a callback that hands its
        // three arguments and the mapped handler to invokeHandler.
        dispatcher.dispatch(target, Integer.MIN_VALUE, 11, (first, second, third) -> EventDispatcher.invokeHandler(handler, first, second, third));
    }
}
