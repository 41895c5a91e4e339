package o;

import java.util.TimerTask;

import kotlin.Unit;

/**
 * Builds the log text when it runs, not when it is scheduled, and passes it to the callback on the
 * timer thread.
 */
public final class ShakeTask extends TimerTask {
    private ShakeLogSink sink;
    private Callback<String, Unit> callback;

    ShakeTask(Callback<? super String, Unit> callback, ShakeLogSink sink) {
        this.callback = (Callback<String, Unit>) callback;
        this.sink = sink;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        String buildLogText;
        Callback<String, Unit> callback = this.callback;
        buildLogText = ShakeLogSink.logText(this.sink);
        callback.invoke(buildLogText);
    }
}
