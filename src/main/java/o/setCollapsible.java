/*
 * Passes a setTextMetricsParamsCompat through ListPopupWindow.onTransact with zero floats and
 * longs and returns the result. copy passes a null setOverlapAnchor, while onTransact passes the
 * given one with a different final int mask.
 */
package o;

public final class setCollapsible {
    public static final setTextMetricsParamsCompat copy(setTextMetricsParamsCompat setTextMetricsparamscompat) {
        setTextMetricsparamscompat = ListPopupWindow.onTransact(setTextMetricsparamscompat, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 0, 0, 520191);
        return setTextMetricsparamscompat;
    }

    public static final setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat setTextMetricsparamscompat, setOverlapAnchor setoverlapanchor) {
        setTextMetricsparamscompat = ListPopupWindow.onTransact(setTextMetricsparamscompat, 0.0f, 0.0f, 0.0f, 0.0f, 0L, setoverlapanchor, true, 0L, 0L, 0, 0, 518143);
        return setTextMetricsparamscompat;
    }
}
