/*
 * Completion callback that forwards the outcome of a deferred source to a future's completer. A
 * CancellationException cancels the future, any other non-null throwable completes it with that
 * exception, and null counts as success, so the value from source.onTransact() is set. Each branch
 * first sets target.e1 to true. The completer's three references are cleared only when the future
 * accepts the outcome.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

final class createSwitchingAlignment$asListenableFuture extends accessgetBookshelfp implements getOnPerformSearch {
    final getPaddingLeft.asBinder completer;

    final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1 source;

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                getPaddingLeft.asBinder target = completer;
                target.e1 = true;
                getPaddingLeft.getDefaultImpl state = target.onTransact;
                if (state != null) {
                    // cancel(true) also asks to interrupt a running task. If the future was
                    // already done, the call returns false and the completer keeps its references.
                    if (state.asInterface.cancel(true)) {
                        target.getDefaultImpl = null;
                        target.onTransact = null;
                        target.asInterface = null;
                    }
                }
            } else {
                getPaddingLeft.asBinder target = completer;
                target.e1 = true;
                getPaddingLeft.getDefaultImpl state = target.onTransact;
                if (state != null) {
                    if (state.asInterface.setException(cause)) {
                        target.getDefaultImpl = null;
                        target.onTransact = null;
                        target.asInterface = null;
                    }
                }
            }
        } else {
            getPaddingLeft.asBinder target = completer;
            // The result is read before e1 is marked, so if source.onTransact() throws, e1 is
            // never set.
            final Object result = source.onTransact();
            target.e1 = true;
            getPaddingLeft.getDefaultImpl state = target.onTransact;
            if (state != null) {
                if (state.asInterface.set(result)) {
                    target.getDefaultImpl = null;
                    target.onTransact = null;
                    target.asInterface = null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    createSwitchingAlignment$asListenableFuture(getPaddingLeft.asBinder completer, BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1 source) {
        super(1);
        this.completer = completer;
        this.source = source;
    }
}
