/*
 * Runs a suspend block with a new ScopedContinuation built from the caller's context and
 * continuation. It returns either the block's immediate result or the COROUTINE_SUSPENDED marker,
 * unchanged.
 */
package o;

public final class CoroutineStarter {
    public static final <R> Object startCoroutine(SuspendBlock<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> suspendBlock, Continuation<? super R> continuation) {
        ScopedContinuation coroutine;
        ScopedContinuation receiver = coroutine = new ScopedContinuation<>(continuation.getContext(), continuation);
        Object result = IntrinsicsHelper.startUninterceptedOrReturn((CoroutineBase) coroutine, receiver, suspendBlock);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, "");
        }
        return result;
    }
}
