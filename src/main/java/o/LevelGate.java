/*
 * Filters log messages against a minimum level before handing them to a subclass's write method,
 * with INFO as the default minimum.
 */
package o;

public abstract class LevelGate {
    public LogLevel minLevel;

    public LevelGate(LogLevel level) {
        Checks.checkParameter(level, "");
        minLevel = level;
    }

    public abstract void write(LogLevel level, String message);

    private LevelGate(byte unused) {
        this(LogLevel.INFO);
    }

    /**
     * Routes through the private byte-taking constructor to default the minimum level to INFO.
     */
    public LevelGate() {
        this((byte) 0);
    }

    // Only messages at or above the minimum level are written.
    public final void log(LogLevel level, String message) {
        if (minLevel.compareTo(level) <= 0) {
            write(level, message);
        }
    }

    /**
     * The producer is invoked only once the level passes, so building the message is skipped for
     * filtered levels; log then checks the level again before writing.
     */
    public final void logLazy(LogLevel level, Producer<String> message) {
        Checks.checkParameter(level, "");
        Checks.checkParameter(message, "");
        Checks.checkParameter(level, "");
        if (minLevel.compareTo(level) <= 0) {
            log(level, message.invoke());
        }
    }
}
