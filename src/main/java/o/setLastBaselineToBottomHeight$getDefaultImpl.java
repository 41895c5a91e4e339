/*
 * Shared stateless one-argument function that returns true for any element that is not a
 * getLastBaselineToBottomHeight. expand in setLastBaselineToBottomHeight passes it as the check
 * for whether a chain needs expanding.
 */
package o;

final class setLastBaselineToBottomHeight$getDefaultImpl extends accessgetBookshelfp implements getOnPerformSearch<setTextMetricsParamsCompat.asInterface, Boolean> {
    public static final setLastBaselineToBottomHeight$getDefaultImpl getDefaultImpl = new setLastBaselineToBottomHeight$getDefaultImpl();

    setLastBaselineToBottomHeight$getDefaultImpl() {
        super(1);
    }

    private static Boolean isNotInstance(setTextMetricsParamsCompat.asInterface element) {
        return Boolean.valueOf(!(element instanceof getLastBaselineToBottomHeight));
    }

    @Override
    public final Boolean invoke(setTextMetricsParamsCompat.asInterface element) {
        return isNotInstance(element);
    }
}
