/*
 * Never returns a value: it wraps the given Throwable in a DatabaseOpenException about an open
 * timeout and throws it.
 */
package o;

public final class OpenTimeoutErrorMapper implements ErrorMapping.Mapper {
    @Override
    public final Object mapError(Object obj) {
        throw new DatabaseOpenException("Timed out while trying to open db.", (Throwable) obj);
    }
}
