/*
 * IllegalStateException carrying a state, an int code and a long timestamp as public fields. It
 * passes no message to its superclass.
 */
package o;

public final class StateException extends IllegalStateException {
    public final areNotificationsEnabled state;
    public final int code;
    public final long timestamp;

    public StateException(areNotificationsEnabled state, int code, long timestamp) {
        this.state = state;
        this.code = code;
        this.timestamp = timestamp;
    }
}
