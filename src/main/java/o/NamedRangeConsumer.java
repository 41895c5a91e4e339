/*
 * Holds an origin, a name, and a start and end time for a listener-group invocation, all set once
 * in the constructor.
 */
package o;

public final class NamedRangeConsumer implements ListenerGroup.Invocation {
    public final EventHandler.Origin source;
    public final long startTime;
    public final long endTime;
    public final String name;

    public NamedRangeConsumer(EventHandler.Origin origin, String name, long startTime, long endTime) {
        this.source = origin;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * If the argument is not an EventHandler, the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        // Only casts the handler; no callback is made.
        EventHandler handler = (EventHandler) obj;
    }
}
