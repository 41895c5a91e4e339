/*
 * Generic interface joining setupBookshelvesController and ValueFlowCollector for T, adding a
 * matches test and an emit that takes a continuation.
 */
package o;

import kotlin.Unit;

public interface searchMode<T> extends setupBookshelvesController<T>, ValueFlowCollector<T> {
    setupEpoxy<Integer> asBinder();

    void asInterface();

    @Override
    Object emit(T t, measuredSize<? super Unit> continuation);

    boolean matches(T t);
}
