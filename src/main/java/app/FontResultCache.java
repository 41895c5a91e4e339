/*
 * Caches font load results per request key in a SizedCache created with 16, with every cache
 * access guarded by one lock. getOrLoad returns a ready cached result. Otherwise it runs the
 * loader outside the lock and gives it a callback, storeResult, through which later results
 * replace or evict the entry.
 */
package app;

import kotlin.Unit;

public final class FontResultCache {
    private final SizedCache<FontRequestKey, FontLoadResult> results = new SizedCache<>(16);
    private final LockObject lock = new LockObject();

    public final ObservableValue<Object> getOrLoad(final FontRequestKey request, OneArgFunction<? super OneArgFunction<? super FontLoadResult, Unit>, ? extends FontLoadResult> loader) {
        FontLoadResult result;
        synchronized (this.lock) {
            result = this.results.get(request);
            if (result != null) {
                // An entry that is not ready is dropped so that this call loads it again.
                if (!result.isReady()) {
                    this.results.remove(request);
                } else {
                    return (ObservableValue) result;
                }
            }
        }
        // The lock is not held while the loader runs, so a slow load does not block other threads.
        // Any Exception is rethrown as IllegalStateException.
        try {
            // The loader reports later results back so the cache stays current.
            result = loader.invoke((OneArgFunction<FontLoadResult, Unit>) loaded -> storeResult(this, request, loaded));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized (this.lock) {
            // This keeps an entry the callback may have stored during the load, and it never
            // caches a result that is not ready.
            if (this.results.get(request) == null && result.isReady()) {
                this.results.put(request, result);
            }
        }
        return (ObservableValue) result;
    }

    /**
     * A ready result is stored for the request. A result that is not ready removes the request's
     * entry.
     */
    private static final Unit storeResult(FontResultCache cache, FontRequestKey request, FontLoadResult result) {
        synchronized (cache.lock) {
            if (result.isReady()) {
                cache.results.put(request, result);
            } else {
                cache.results.remove(request);
            }
        }
        return Unit.INSTANCE;
    }
}
