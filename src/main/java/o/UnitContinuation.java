/*
 * Non-cancellable continuation wrapper. On handleCancel it ignores the throwable and resumes the
 * wrapped continuation successfully with Unit, so cancellation looks like normal completion.
 */
package o;

import kotlin.Unit;

final class UnitContinuation extends ContinuationBase {
    private final Continuation<Unit> continuation;

    @Override
    public boolean isCancellable() {
        return false;
    }

    public UnitContinuation(Continuation<? super Unit> continuation) {
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public void handleCancel(Throwable throwable) {
        Continuation<Unit> continuation = this.continuation;
        ResumeResult.Companion companion = ResumeResult.companion;
        continuation.resumeWith(ResumeResult.success(Unit.INSTANCE));
    }
}
