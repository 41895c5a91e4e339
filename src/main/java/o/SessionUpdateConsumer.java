/*
 * Keeps a session file index and an update flag. accept casts its argument to SessionFile, which
 * throws ClassCastException for any non-null value of another type.
 */
package o;

public final class SessionUpdateConsumer implements FileCallbacks.Consumer {
    public final SessionFile.Index index;
    public final boolean sessionUpdate;

    @Override
    public final void accept(Object value) {
        SessionFile file = (SessionFile) value;
    }

    public SessionUpdateConsumer(SessionFile.Index index, boolean sessionUpdate) {
        super();
        this.index = index;
        this.sessionUpdate = sessionUpdate;
    }
}
