/*
 * A task scope and value sink with a suspending provide that takes a callback.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface LazyValueSource<T> extends TaskScope, ValueSink<T> {
    Object provide(Function0<Unit> function0, Continuation<? super Unit> continuation);
}
