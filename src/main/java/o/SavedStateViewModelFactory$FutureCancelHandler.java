/*
 * A function object that, when invoked, calls cancel(false) on the future it was built with and
 * returns Unit.
 */
package o;

import kotlin.Unit;

public final class SavedStateViewModelFactory$FutureCancelHandler extends accessgetBookshelfp implements getOnPerformSearch {
    final getExternalId $future;

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored; every call cancels the same future.
        this.$future.cancel(false);
        return Unit.INSTANCE;
    }

    public SavedStateViewModelFactory$FutureCancelHandler(getExternalId getexternalid) {
        super(1);
        this.$future = getexternalid;
    }
}
