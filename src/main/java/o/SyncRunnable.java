/*
 * Publishes one font sync entry's key and value, with a fixed code, to a FontSync on whatever
 * thread runs it.
 */
package o;

public final class SyncRunnable implements Runnable {
    public final FontSync.Entry entry;
    public final FontSync fontSync;
    public final int code;

    @Override
    public final void run() {
        // Key and value are read when run executes, not at construction, so values changed on the
        // entry in between are the ones published.
        FontSync.Entry current = entry;
        fontSync.publish(current.key, current.value, code);
    }

    public SyncRunnable(FontSync.Entry entry, FontSync fontSync, int code) {
        super();
        this.entry = entry;
        this.fontSync = fontSync;
        this.code = code;
    }
}
