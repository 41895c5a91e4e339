/*
 * Turns a list result into work posted to the host's Handler. apply wraps a call to
 * Controller.deliverResult in a PostedTask and submits it through HandlerTasks with a
 * CancelAction(0).
 */
package o;

import android.os.Handler;

import java.util.List;

public final class HandlerPostFunction implements AsyncTransform {
    public final WorkerHost host;
    public final Operation.Request request;
    public final Controller.Callback callback;

    public HandlerPostFunction(WorkerHost host, Operation.Request request, Controller.Callback callback) {
        this.host = host;
        this.request = request;
        this.callback = callback;
    }

    @Override // o.AsyncTransform
    public final PendingResult apply(Object obj) {
        WorkerHost host = this.host;
        Operation.Request request = this.request;
        Controller.Callback callback = this.callback;
        // The input must be a List, or the cast throws ClassCastException. The runnable captures
        // host, callback, request and list, and delivers them whenever it runs.
        List list = (List) obj;
        Handler handler = host.handler;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                Controller.deliverResult(host, callback, request, list);
            }
        };
        return HandlerTasks.submit(handler, new PostedTask(host, request, runnable), new CancelAction(0));
    }
}
