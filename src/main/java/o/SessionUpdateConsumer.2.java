/*
 * A listener-group invocation that carries an origin, a position, a start time and a deadline, and
 * forwards the first three to the EventHandler it is applied to.
 */
package o;

public final class SessionUpdateConsumer implements ListenerGroup.Invocation {
    public final EventHandler.Origin target;
    public final long startTime;
    public final long deadline;
    public final int position;

    public SessionUpdateConsumer(EventHandler.Origin origin, int position, long startTime, long deadline) {
        this.target = origin;
        this.position = position;
        this.startTime = startTime;
        this.deadline = deadline;
    }

    /**
     * Only the origin, position and start time reach onPositionEvent. An argument that is not an
     * EventHandler makes the cast throw.
     */
    @Override
    public final void accept(Object obj) {
        ((EventHandler) obj).onPositionEvent(this.target, this.position, this.startTime);
    }
}
