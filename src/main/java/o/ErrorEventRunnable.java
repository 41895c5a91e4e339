/*
 * Holds the arguments of one error event so it can run later, on another thread or executor. When
 * run, it unpacks target into an Integer and a PatternsCompat.Id. It passes them, with info, data,
 * error and flag, to onError on the listener reached through the forwarder's enclosing dispatcher.
 */
package o;

import android.util.Pair;

import java.io.IOException;

public final class ErrorEventRunnable implements Runnable {
    public final EventDispatcher.Forwarder forwarder;
    public final Pair target;
    public final EventInfo info;
    public final EventData data;
    public final IOException error;
    public final boolean flag;

    @Override
    public final void run() {
        EventDispatcher.Forwarder forwarder = this.forwarder;
        Pair target = this.target;
        EventInfo info = this.info;
        EventData data = this.data;
        IOException error = this.error;
        boolean flag = this.flag;
        // The casts throw if target holds other types, and a null first value throws when it is
        // unboxed.
        forwarder.this$0.listener.onError(((Integer) target.first).intValue(), (PatternsCompat.Id) target.second, info, data, error, flag);
    }

    public ErrorEventRunnable(EventDispatcher.Forwarder forwarder, Pair target, EventInfo info, EventData data, IOException error, boolean flag) {
        this.forwarder = forwarder;
        this.target = target;
        this.info = info;
        this.data = data;
        this.error = error;
        this.flag = flag;
    }
}
