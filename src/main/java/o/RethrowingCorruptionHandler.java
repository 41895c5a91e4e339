/*
 * Handles store corruption by rethrowing the exception unchanged, so no replacement data is
 * produced.
 */
package o;

public final class RethrowingCorruptionHandler<T> implements DataCorruptionHandler<T> {
    @Override
    public final T handleCorruption(StoreCorruptionException exception) throws StoreCorruptionException {
        throw exception;
    }
}
