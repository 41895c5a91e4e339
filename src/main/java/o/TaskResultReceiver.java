/*
 * Bridges a ResultReceiver to a Play services Task. Any result, whatever its code and bundle,
 * completes the TaskCompletionSource with null.
 */
package o;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskResultReceiver extends ResultReceiver {
    private TaskCompletionSource taskSource;

    TaskResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        taskSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // trySetResult does not throw once the task is complete, so a second result is ignored.
        taskSource.trySetResult(null);
    }
}
