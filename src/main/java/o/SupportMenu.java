/*
 * Event handler holding a target token and a session id. handle casts its argument to Target, so a
 * different non-null type fails.
 */
package o;

public final class SupportMenu implements Events.Handler {
    public final Target.Token token;
    public final long sessionId;

    public SupportMenu(Target.Token token, long sessionId) {
        this.token = token;
        this.sessionId = sessionId;
    }

    @Override
    public final void handle(Object obj) {
        Target target = (Target) obj;
    }
}
