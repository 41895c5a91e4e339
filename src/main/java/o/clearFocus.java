/*
 * Value holding an uptime in milliseconds, a position and a third long. toString prints the first
 * two under a HistoricalChange label, formatting position through
 * setOnFitSystemWindowsListener.RemoteActionCompatParcelizer. The public constructor runs the
 * private chain and then sets the third value.
 */
package o;

public final class clearFocus {
    private final long uptimeMillis;
    private final long position;
    /**
     * Not final because the three-long constructor overwrites the value the two-long constructor
     * sets.
     */
    private long extra;

    private clearFocus(long j, long j2) {
        this.uptimeMillis = j;
        this.position = j2;
        o.Companion companion = o.Companion;
        this.extra = ((o.Companion) null).asBinder();
    }

    public final long asInterface() {
        return this.position;
    }

    public final long onTransact() {
        return this.uptimeMillis;
    }

    public final long asBinder() {
        return this.extra;
    }

    private clearFocus(long j, long j2, long j3) {
        // The chain runs first, so the assignment below replaces the default set there.
        this(j, j2, (byte) 0);
        this.extra = j3;
    }

    @Override
    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + ((Object) setOnFitSystemWindowsListener.RemoteActionCompatParcelizer(this.position)) + ')';
    }

    private clearFocus(long j, long j2, byte b) {
        this(j, j2);
    }

    public clearFocus(long j, long j2, long j3, byte b) {
        this(j, j2, j3);
    }
}
