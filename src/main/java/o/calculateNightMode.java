/*
 * Wraps a verifyNotNull in an AppCompatDelegateSerialExecutorExternalSyntheticLambda0 and returns
 * the result of passing that wrapper to the given object's getDefaultImpl.
 */
package o;

public final class calculateNightMode {
    public static setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat setTextMetricsParamsCompat, verifyNotNull vernn) {
        return onTransact(setTextMetricsParamsCompat, vernn, true);
    }

    private static setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat setTextMetricsParamsCompat, verifyNotNull vernn, boolean z) {
        // The boolean argument does not affect the result. Only the wrapped verifyNotNull is
        // passed on.
        return setTextMetricsParamsCompat.getDefaultImpl((setTextMetricsParamsCompat) new AppCompatDelegateSerialExecutorExternalSyntheticLambda0(vernn));
    }
}
