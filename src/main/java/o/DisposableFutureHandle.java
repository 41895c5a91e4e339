/*
 * Adapts a `Future` to `Disposable`. Disposing cancels the future without interrupting a task that
 * is already running.
 */
package o;

import java.util.concurrent.Future;

final class DisposableFutureHandle implements Disposable {
    private final Future<?> future;

    public DisposableFutureHandle(Future<?> future) {
        this.future = future;
    }

    @Override // o.Disposable
    public final void dispose() {
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
