/*
 * Choreographer frame callback that runs the caller's block with the frame time and resumes the
 * waiting continuation with the outcome.
 */
package app;

import android.view.Choreographer;

final class ChoreographerFrameClock$FrameCallbackImpl implements Choreographer.FrameCallback {
    final CancellableCallback continuation;
    final ChoreographerFrameClock clock;
    final OneArgFunction block;

    @Override
    public final void doFrame(long frameTime) {
        CancellableCallback continuationVar = this.continuation;
        OneArgFunction block = this.block;
        Object result;
        // Any throwable from the block is caught and wrapped as TapZone.Failure, so the
        // continuation resumes once with either the value or the failure instead of the exception
        // escaping into the choreographer.
        try {
            TapZone.Companion tapZone = TapZone.Companion;
            result = TapZone.of(block.invoke(frameTime));
        } catch (Throwable th) {
            TapZone.Companion tapZone2 = TapZone.Companion;
            Checks.checkParameterNotNull(th, "");
            result = TapZone.of(new TapZone.Failure(th));
        }
        continuationVar.resumeWith(result);
    }

    ChoreographerFrameClock$FrameCallbackImpl(CancellableCallback continuation, ChoreographerFrameClock choreographerFrameClock, OneArgFunction block) {
        this.continuation = continuation;
        this.clock = choreographerFrameClock;
        this.block = block;
    }
}
