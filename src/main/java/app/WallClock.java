/*
 * Implements Clock with the system wall time in milliseconds since the Unix epoch.
 */
package app;

public final class WallClock implements Clock {
    @Override // app.Clock
    public final long now() {
        return System.currentTimeMillis();
    }
}
