/*
 * Wraps one cache slot as a Disposable whose dispose clears that slot's lazily built function.
 */
package o;

public final class CacheEntryRunnable implements Disposable {

    @Override
    public final void dispose() {
        onAnimationsEnded.asInterface.asBinder(entry);
    }

    final onAnimationsEnded.asInterface entry;

    public CacheEntryRunnable(onAnimationsEnded.asInterface entry) {
        this.entry = entry;
    }
}
