/*
 * When run, wraps the same host and request in a RequestRunnable and posts it to the host's
 * handler, so the request runs later through that handler instead of inline.
 */
package o;

public final class PostRequestRunnable implements Runnable {
    public final TaskHost impl;
    public final TaskHost.Request callback;

    public PostRequestRunnable(TaskHost impl, TaskHost.Request callback) {
        this.impl = impl;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskHost taskHost = this.impl;
        TaskHost.Request request = this.callback;
        taskHost.handler().post(new RequestRunnable(taskHost, request));
    }
}
