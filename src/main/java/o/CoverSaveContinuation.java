/*
 * Coroutine body that converts a delivered bitmap to bytes and passes them to the stored callback.
 * invoke builds a fresh copy bound to the given completion through create, then runs invokeSuspend
 * with Unit. The body completes in one step and returns Unit.
 */
package o;

import android.graphics.Bitmap;

import kotlin.Unit;

final class CoverSaveContinuation extends onArticleCaptureError implements getBook {
    private int label;
    private getOnPerformSearch<byte[], Unit> callback;
    private Bitmap bitmap;

    CoverSaveContinuation(getOnPerformSearch<? super byte[], Unit> callback, Bitmap bitmap, measuredSize<? super CoverSaveContinuation> completion) {
        super(2, (measuredSize) completion);
        this.callback = (getOnPerformSearch<byte[], Unit>) callback;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            setupSquareView coroutineState = setupSquareView.COROUTINE_SUSPENDED;
            // A failure result is rethrown before any work, so the callback is not called in that
            // case.
            if (result instanceof TapZone.asBinder) {
                throw ((TapZone.asBinder) result).asBinder;
            } else {
                getOnPerformSearch<byte[], Unit> getonperformsearch = this.callback;
                // The callback receives whatever the conversion helper returns for the bitmap.
                Unit invoke = getonperformsearch.invoke(isAdapterPositionUnknown.bitmapToPngBytes(this.bitmap));
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through the unchecked rethrow
            // helper.
            throw rethrow(thrown);
        }
    }

    @Override
    public final measuredSize<Unit> create(Object value, measuredSize<?> completion) {
        // Each start gets its own continuation object carrying the same callback and bitmap.
        return (measuredSize<Unit>) new CoverSaveContinuation(this.callback, this.bitmap, (measuredSize<? super CoverSaveContinuation>) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoverSaveContinuation) (Object) create((BookshelfBookListDelegatespecialinlinedsharedViewModeldefault6) p1, (measuredSize) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException can occur. The declared return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
