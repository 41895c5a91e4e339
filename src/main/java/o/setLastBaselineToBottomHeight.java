/*
 * Builds and expands chains of setTextMetricsParamsCompat elements that may contain deferred
 * factory elements. onTransact appends a getLastBaselineToBottomHeight that wraps a factory, and
 * asInterface does the same with CustomTabsClient.asInterface() as the search argument. expand
 * returns a chain unchanged when it holds no factory element. Otherwise it folds the chain from
 * e1_3 with Block between two fling calls, and runWithFling brackets that with fling.asInterface
 * and fling.write.
 */
package o;

import kotlin.Unit;

public final class setLastBaselineToBottomHeight {
    public static final setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat compat, getOnPerformSearch<? super newSessionInternal, Unit> search, accessemitInternal<? super setTextMetricsParamsCompat, ? super onNestedPreFling, ? super Integer, ? extends setTextMetricsParamsCompat> factory) {
        return compat.getDefaultImpl((setTextMetricsParamsCompat) new getLastBaselineToBottomHeight(search, factory));
    }

    public static final setTextMetricsParamsCompat asBinder(onNestedPreFling fling, setTextMetricsParamsCompat compat) {
        return expand(fling, compat);
    }

    public static final setTextMetricsParamsCompat runWithFling(final onNestedPreFling fling, setTextMetricsParamsCompat compat) {
        // Passes a fixed integer unchanged; the matching fling.write runs after expansion returns.
        fling.asInterface(439770924);
        setTextMetricsParamsCompat result = expand(fling, compat);
        fling.write();
        return result;
    }

    private static final class Block extends accessgetBookshelfp implements getBook {
        private final onNestedPreFling fling;

        Block(onNestedPreFling fling) {
            // Arity 2: the fold accumulator and the current element.
            super(2);
            this.fling = fling;
        }

        @Override
        public final Object invoke(Object acc, Object element) {
            return combine((setTextMetricsParamsCompat) acc, (setTextMetricsParamsCompat.asInterface) element);
        }

        // Replaces a factory element with the element it creates, expanded in turn.
        private setTextMetricsParamsCompat combine(setTextMetricsParamsCompat compat, setTextMetricsParamsCompat.asInterface element) {
            setTextMetricsParamsCompat next;
            if (element instanceof getLastBaselineToBottomHeight) {
                accessemitInternal<setTextMetricsParamsCompat, onNestedPreFling, Integer, setTextMetricsParamsCompat> factory = ((getLastBaselineToBottomHeight) element).e1();
                accessgetBookshelfViewModel.asInterface(factory, "");
                // The factory is invoked as a three-argument function with e1_3, the fling and 0.
                setTextMetricsParamsCompat created = (setTextMetricsParamsCompat) ((accessemitInternal) onDeleteBookRemotelyClicked.asBinder(factory, 3)).invoke(setTextMetricsParamsCompat.e1_3, this.fling, 0);
                // The factory's output may itself contain factory elements, so it is expanded with
                // the same fling before being appended.
                next = setLastBaselineToBottomHeight.asBinder(this.fling, created);
            } else {
                next = (setTextMetricsParamsCompat) element;
            }
            return compat.getDefaultImpl(next);
        }
    }

    private static final setTextMetricsParamsCompat expand(onNestedPreFling fling, setTextMetricsParamsCompat compat) {
        // Nothing to expand when no element is a factory element.
        if (compat.getDefaultImpl((getOnPerformSearch) setLastBaselineToBottomHeight$getDefaultImpl.getDefaultImpl)) {
            return compat;
        }
        fling.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver();
        // Folding from e1_3 rebuilds the chain element by element and keeps plain elements in
        // their original order.
        setTextMetricsParamsCompat result = (setTextMetricsParamsCompat) compat.asBinder(setTextMetricsParamsCompat.e1_3, (getBook) new Block(fling));
        fling.RemoteActionCompatParcelizer();
        return result;
    }

    public static setTextMetricsParamsCompat asInterface(setTextMetricsParamsCompat compat, accessemitInternal factory) {
        return onTransact(compat, CustomTabsClient.asInterface(), factory);
    }
}
