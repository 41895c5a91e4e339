/*
 * A suspending source of values: collect hands each T to the given collector.
 */
package o;

import kotlin.Unit;

public interface ValueFlow<T> {
    Object collect(ValueFlowCollector<? super T> flowCollector, kotlin.coroutines.Continuation<? super Unit> continuation);
}
