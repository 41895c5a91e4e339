/*
 * Handles store corruption by passing the exception to a supplied function and returning the data
 * it produces as the replacement.
 */
package o;

import java.io.IOException;

public final class ReplacingCorruptionHandler<T> implements DataCorruptionHandler<T> {
    private final UnaryFunction<StoreCorruptionException, T> produceNewData;

    public ReplacingCorruptionHandler(UnaryFunction<? super StoreCorruptionException, ? extends T> produceNewData) {
        NullSafety.checkNotNullParameter(produceNewData, "");
        this.produceNewData = (UnaryFunction<StoreCorruptionException, T>) produceNewData;
    }

    @Override
    public final T handleCorruption(StoreCorruptionException exception) throws IOException {
        // The function's result is returned as is, and any exception it throws reaches the caller.
        return this.produceNewData.invoke(exception);
    }
}
