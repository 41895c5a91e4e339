/*
 * Runs a command at once when the caller is already on the handler's looper thread, and otherwise
 * posts it to the handler to run later on that thread.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {
    final Handler handler;

    MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == this.handler.getLooper()) {
            command.run();
        } else {
            this.handler.post(command);
        }
    }
}
