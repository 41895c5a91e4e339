/*
 * Stateless singleton whose asBinder ignores its float and boolean arguments and always combines
 * the given params with a fresh TwilightManagerTwilightState(1.0f, true) through getDefaultImpl.
 */
package o;

public final class DefaultTextMetricsParams implements isTitleOptional {
    public static final DefaultTextMetricsParams INSTANCE = new DefaultTextMetricsParams();

    private DefaultTextMetricsParams() {
    }

    @Override // o.isTitleOptional
    public final setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat params, float f, boolean z) {
        return params.getDefaultImpl((setTextMetricsParamsCompat) new TwilightManagerTwilightState(1.0f, true));
    }
}
