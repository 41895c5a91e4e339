package o;

/**
 * One entry of o.ShakeLogSink's log (written from its caller): the UTC time it was logged at and
 * its text, as the exported log shows them.
 */
public final class LogEntry {
    private final String time;
    private final String message;

    public LogEntry(String time, String message) {
        this.time = time;
        this.message = message;
    }

    @Override
    public final String toString() {
        return time + " " + message;
    }
}
