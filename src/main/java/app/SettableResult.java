/*
 * Lets a caller create an empty result and later complete it with a value, an exception or another
 * pending result. Each override is public and final and simply delegates to AsyncResult.Trusted,
 * returning its boolean outcome.
 */
package app;

public final class SettableResult<V> extends AsyncResult.Trusted<V> {
    private SettableResult() {
    }

    public static <V> SettableResult<V> create() {
        return new SettableResult<>();
    }

    @Override // app.AsyncResult.Trusted
    public final boolean set(V value) {
        return super.set(value);
    }

    @Override // app.AsyncResult.Trusted
    public final boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override // app.AsyncResult.Trusted
    public final boolean setFuture(PendingResult<? extends V> source) {
        return super.setFuture(source);
    }
}
