/*
 * Implements a frame clock over an Android Choreographer: withFrameTime suspends the calling
 * coroutine until the next frame and resumes it with the block's result for that frame's
 * timestamp. The ExecutionContext methods delegate to FrameClock.DefaultImpls. Each call creates a
 * cancellable continuation and wraps the block in a FrameCallbackImpl. It posts that callback
 * either to the choreographer directly or through a UiDispatcher, and registers a cancel handler
 * that removes the same callback from wherever it was posted.
 */
package app;

import android.view.Choreographer;

import kotlin.Unit;

public final class ChoreographerFrameClock implements FrameClock {
    private final Choreographer choreographer;
    /**
     * Optional dispatcher supplied at construction; when it is null, withFrameTime looks for one
     * in the caller's context.
     */
    private final UiDispatcher element;

    public final Choreographer getChoreographer() {
        return this.choreographer;
    }

    public ChoreographerFrameClock(Choreographer choreographer, UiDispatcher element) {
        this.choreographer = choreographer;
        this.element = element;
    }

    @Override
    public final <R> R fold(R initial, TwoArgFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return FrameClock.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return FrameClock.DefaultImpls.get(this, key);
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return FrameClock.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return FrameClock.DefaultImpls.plus(this, context);
    }

    // Suspends until the next frame, then resumes with the block's result for that frame time.
    @Override
    public final <R> Object withFrameTime(OneArgFunction<? super Long, ? extends R> block, SuspendCallback<? super R> continuation) {
        // Falls back to the context's interceptor only if it is a UiDispatcher; any other
        // interceptor leaves dispatcher null, which forces direct posting to the choreographer.
        UiDispatcher dispatcher = this.element;
        if (dispatcher == null) {
            ExecutionContext.Element interceptor = continuation.getContext().get((ExecutionContext.Key) InterceptorKeys.KEY);
            if (interceptor instanceof UiDispatcher) {
                dispatcher = (UiDispatcher) interceptor;
            } else {
                dispatcher = null;
            }
        }
        CancellableCallbackImpl continuationImpl = new CancellableCallbackImpl(Interception.intercepted(continuation), 1);
        continuationImpl.setUpCancellation();
        CancellableCallback cancellable = (CancellableCallback) continuationImpl;
        Choreographer.FrameCallback frameCallback = new ChoreographerFrameClock$FrameCallbackImpl(cancellable, this, block);
        // The dispatcher's own frame queue is used only when it runs on this choreographer
        if (dispatcher == null || !Checks.areEqual(dispatcher.getChoreographer(), getChoreographer())) {
            getChoreographer().postFrameCallback(frameCallback);
            // Local cancel handler for the direct path; it removes the callback from this clock's
            // choreographer, mirroring ChoreographerFrameClock$CancelHandler for the dispatcher
            // path.
            final class FrameCallbackRemover extends BaseLambda implements OneArgFunction {
                private void removeCallback() {
                    ChoreographerFrameClock.this.getChoreographer().removeFrameCallback(frameCallback);
                }

                @Override
                public final Object invoke(Object cause) {
                    Throwable th = (Throwable) cause;
                    removeCallback();
                    return Unit.INSTANCE;
                }

                FrameCallbackRemover() {
                    super(1);
                }
            }
            cancellable.onCancel((OneArgFunction) new FrameCallbackRemover());
        } else {
            dispatcher.postFrameCallback(frameCallback);
            cancellable.onCancel((OneArgFunction) new ChoreographerFrameClock$CancelHandler(dispatcher, frameCallback));
        }
        // getResult yields COROUTINE_SUSPENDED while no frame has arrived, and the frame callback
        // resumes the continuation later; if it was already resumed or cancelled, that result is
        // returned directly.
        Object result = continuationImpl.getResult();
        if (result == SuspendMarkers.COROUTINE_SUSPENDED) {
            Checks.checkParameterNotNull(continuation, "");
        }
        return result;
    }
}
