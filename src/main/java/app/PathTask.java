/*
 * Runnable that, when run, looks up the handler for the captured entry's target through
 * PathHandlers.forTarget and passes it the captured path.
 */
package app;

public final class PathTask implements Runnable {
    public final RequestHolder.Entry holder;
    public final String path;

    @Override
    public final void run() {
        RequestHolder.Entry holder = this.holder;
        String path = this.path;
        PathHandlers.forTarget(holder.target).handle(path);
    }

    public PathTask(RequestHolder.Entry holder, String path) {
        this.holder = holder;
        this.path = path;
    }
}
