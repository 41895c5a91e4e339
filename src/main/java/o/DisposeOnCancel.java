/*
 * A cancel handler that disposes the wrapped resource handle when it is told of an error, whatever
 * the throwable is.
 */
package o;

final class DisposeOnCancel implements CancelHandler {
    private final ResourceHandle disposable;

    public DisposeOnCancel(ResourceHandle disposable) {
        this.disposable = disposable;
    }

    @Override // o.CancelHandler
    public final void onError(Throwable th) {
        this.disposable.dispose();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DisposeOnCancel[" + this.disposable + ']';
    }
}
