/*
 * Delivers one stored int to the source's listener when run, reading the listener at run time, not
 * at construction.
 */
package app;

public final class IntEventTask implements Runnable {
    public final EventSource source;
    public final int value;

    public IntEventTask(EventSource source, int value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final void run() {
        this.source.listener.onEvent(this.value);
    }
}
