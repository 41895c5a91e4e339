/*
 * Declares a context element that can wrap a continuation and later release it, found through the
 * shared KEY.
 */
package o;

public interface ContinuationHook extends fixPrefixAlignment.asInterface {
    public static final Key KEY = Key.INSTANCE;

    <T> measuredSize<T> interceptContinuation(measuredSize<? super T> continuation);

    void releaseInterceptedContinuation(measuredSize<?> continuation);

    public static final class Key implements fixPrefixAlignment.getDefaultImpl<ContinuationHook> {
        static final Key INSTANCE = new Key();

        /**
         * A private constructor keeps INSTANCE as the only Key.
         */
        private Key() {
        }
    }
}
