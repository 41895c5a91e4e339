/*
 * Event handler that captures a target token, a dispatcher, a start time mark and a count at
 * construction. handle casts its argument to Target, so other non-null types throw.
 */
package o;

public final class SupportMenuItem implements Events.Handler {
    public final int count;
    public final Dispatcher dispatcher;
    public final TimeMark startTime;
    public final Target.Token token;

    public SupportMenuItem(Target.Token token, Dispatcher dispatcher, TimeMark startTime, int count) {
        this.token = token;
        this.dispatcher = dispatcher;
        this.startTime = startTime;
        this.count = count;
    }

    @Override
    public final void handle(Object obj) {
        Target target = (Target) obj;
    }
}
