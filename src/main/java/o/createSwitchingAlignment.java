/*
 * asListenableFuture passes its argument to accessgetBookshelfViewModel.onTransact and then builds
 * the future with getPaddingLeft.asInterface from a consistencyCheck that carries the source and a
 * fixed label.
 */
package o;

/**
 * Wraps a deferred value in a future.
 */
public final class createSwitchingAlignment {
    public static getExternalId asListenableFuture(final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1 flowdefault) {
        accessgetBookshelfViewModel.onTransact(flowdefault, "");
        getExternalId future = getPaddingLeft.asInterface(new consistencyCheck(flowdefault, "Deferred.asListenableFuture"));
        accessgetBookshelfViewModel.e1(future, "");
        return future;
    }
}
