/*
 * Completion callback that, once a Task finishes, removes its paired TaskCompletionSource from the
 * handler's pending set, so finished sources no longer stay pending.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionListener implements OnCompleteListener {
    private NetworkRequestHandler handler;
    private TaskCompletionSource completionSource;

    // Drops the finished completion source from the handler's pending set.
    @Override
    public final void onComplete(Task task) {
        NetworkRequestHandler handler = this.handler;
        TaskCompletionSource completionSource = this.completionSource;
        // Removes under the handler's lock so this callback, which may run on another thread,
        // serializes with other holders of that lock.
        synchronized (handler.lock) {
            handler.pendingSources.remove(completionSource);
        }
    }

    public TaskCompletionListener(NetworkRequestHandler handler, TaskCompletionSource completionSource) {
        this.handler = handler;
        this.completionSource = completionSource;
    }
}
