/*
 * Static helpers over ValueFlow. collectLatest and getDefaultImpl forward directly to other
 * helpers. buffer checks a capacity and an overflow policy, rewrites the conflated case, and then
 * either reconfigures an existing setupViewModellambda010 or wraps the flow in a new
 * setupViewModellambda005.
 */
package o;

import kotlin.Unit;

public final class notifyAboutDataModeChanginglambda0 {
    public static final <T> Object collectLatest(ValueFlow<? extends T> flow, getBook<? super T, ? super measuredSize<? super Boolean>, ? extends Object> predicate, measuredSize<? super T> continuation) {
        return prepareAllBooks.asInterface(flow, predicate, continuation);
    }

    public static final <T> ValueFlow<T> getDefaultImpl(getBook<? super ValueFlowCollector<? super T>, ? super measuredSize<? super Unit>, ? extends Object> block) {
        return notifyAboutEinkConfigurationChanginglambda0.getDefaultImpl(block);
    }

    // A capacity of -2 stands for BUFFERED and -1 for CONFLATED.
    public static final <T> ValueFlow<T> buffer(ValueFlow<? extends T> flow, int capacity, r8lambday4u9ESzSykQ4Bl54NnElysYuU34 bufferOverflow) {
        // Accepts any non-negative size plus the two special values; for example -3 reaches the
        // else branch and throws.
        if (capacity >= 0 || capacity == -2 || capacity == -1) {
            if (capacity == -1 && bufferOverflow != r8lambday4u9ESzSykQ4Bl54NnElysYuU34.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            } else if (capacity == -1) {
                bufferOverflow = r8lambday4u9ESzSykQ4Bl54NnElysYuU34.DROP_OLDEST;
                capacity = 0;
            }
            // A flow of this type is passed to its companion's getDefaultImpl with the new
            // capacity and policy rather than wrapped in another layer.
            if (flow instanceof setupViewModellambda010) {
                return setupViewModellambda010.Companion.getDefaultImpl((setupViewModellambda010) flow, null, capacity, bufferOverflow, 1);
            }
            return (ValueFlow) new setupViewModellambda005<>(flow, null, capacity, bufferOverflow, 2);
        } else {
            throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString());
        }
    }
}
