/*
 * Posts one slot's event to the core's listener. When run, it passes the stored index, the
 * description of that slot's source read at run time, and the stored flag.
 */
package o;

public final class DispatchRunnable implements Runnable {
    public final int index;
    public final PlaybackCore core;
    public final boolean enabled;

    public DispatchRunnable(PlaybackCore core, int index, boolean enabled) {
        this.core = core;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PlaybackCore core = this.core;
        int index = this.index;
        boolean enabled = this.enabled;
        core.listener.onEvent(index, core.slots[index].source.describe(), enabled);
    }
}
