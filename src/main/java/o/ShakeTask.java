/*
 * Timer task that builds the sink's current log text when it runs and passes that text to the
 * callback given to start.
 */
package o;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShakeTask extends TimerTask {
    private ShakeLogSink sink;
    private Function1<String, Unit> callback;

    ShakeTask(Function1<? super String, Unit> callback, ShakeLogSink sink) {
        this.callback = (Function1<String, Unit>) callback;
        this.sink = sink;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        String buildLogText;
        Function1<String, Unit> callback = this.callback;
        buildLogText = ShakeLogSink.logText(this.sink);
        // Runs on the Timer thread, so the callback must tolerate being called from a background
        // thread.
        callback.invoke(buildLogText);
    }
}
