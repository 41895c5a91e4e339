/*
 * CoroutineBase bound to a context and parent continuation. handleException returns false for
 * every throwable.
 */
package o;

final class ScopedContinuation<T> extends CoroutineBase<T> {
    public ScopedContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public final boolean handleException(Throwable th) {
        return false;
    }
}
