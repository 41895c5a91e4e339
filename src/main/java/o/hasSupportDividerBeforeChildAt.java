/*
 * Finds a frame clock in a coroutine context by its key and passes it a frame callback and a
 * continuation. It fails with IllegalStateException when the context holds no clock.
 */
package o;

public final class hasSupportDividerBeforeChildAt {
    /**
     * Returns whatever the clock's getDefaultImpl gives back for the callback and continuation.
     */
    public static final <R> Object withFrameClock(getOnPerformSearch<? super Long, ? extends R> onFrame, measuredSize<? super R> continuation) {
        return getMonotonicFrameClock(continuation.getContext()).getDefaultImpl(onFrame, continuation);
    }

    public static final generateOverflowButtonLayoutParams getMonotonicFrameClock(fixPrefixAlignment context) {
        // The context is looked up with the clock type's asInterface key, and the result is cast
        // to that type.
        generateOverflowButtonLayoutParams clock = (generateOverflowButtonLayoutParams) context.get((fixPrefixAlignment.getDefaultImpl) generateOverflowButtonLayoutParams.asInterface);
        if (clock != null) {
            return clock;
        }
        throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.".toString());
    }
}
