/*
 * Abstract producer API: subclasses accept one value or an iterator's elements, and each call
 * takes a Continuation and returns Object.
 */
package o;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SequenceScope<T> {
    public abstract Object yieldAll(Iterator<? extends T> it, Continuation<? super Unit> continuation);

    public abstract Object yieldValue(T t, Continuation<? super Unit> continuation);
}
