/*
 * Wraps the context's metric from `ContextMetrics.valueOf` in a new `MetricValue`.
 */
package o;

import android.content.Context;

public final class ContextFactory {
    public static final MetricValue create(Context context) {
        ContextMetrics metrics = ContextMetrics.INSTANCE;
        return new MetricValue(ContextMetrics.valueOf(context));
    }
}
