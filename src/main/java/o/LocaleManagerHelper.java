/*
 * Static helper that returns compat.getDefaultImpl's result. The argument is a
 * lambdaexecute0androidxappcompatappAppCompatDelegateSerialExecutor built from verifynotnull when
 * z is true, and setTextMetricsParamsCompat.DEFAULT otherwise.
 */
package o;

public final class LocaleManagerHelper {
    public static final setTextMetricsParamsCompat selectTarget(setTextMetricsParamsCompat compat, boolean z, verifyNotNull verifynotnull) {
        setTextMetricsParamsCompat result;
        result = compat.getDefaultImpl(z ? new lambdaexecute0androidxappcompatappAppCompatDelegateSerialExecutor(verifynotnull) : setTextMetricsParamsCompat.DEFAULT);
        return result;
    }
}
