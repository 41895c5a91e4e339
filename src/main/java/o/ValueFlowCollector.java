/*
 * Receives values one at a time through a suspending emit that takes a Kotlin continuation.
 */
package o;

import kotlin.Unit;

public interface ValueFlowCollector<T> {
    Object emit(T t, kotlin.coroutines.Continuation<? super Unit> continuation);
}
