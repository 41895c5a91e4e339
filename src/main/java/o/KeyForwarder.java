/*
 * Adapts a KeyHandler to KeyCallback by passing each key received in onKey straight to the
 * handler.
 */
package o;

final class KeyForwarder implements KeyCallback {
    private final KeyHandler delegate;

    public KeyForwarder(KeyHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onKey(CacheKey key) {
        this.delegate.handle(key);
    }
}
