/*
 * A Runnable that, when run, passes its stored exception to setException on what
 * Tasks.completeWith returns for the entry's source.
 */
package o;

public final class LocaleListCompat implements Runnable {
    public final TaskState.Entry parent;
    public final Exception exception;

    public LocaleListCompat(final TaskState.Entry entry, final Exception exception) {
        this.parent = entry;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Tasks.completeWith(this.parent.source).setException(this.exception);
    }
}
