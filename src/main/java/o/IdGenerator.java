/*
 * Hands out increasing int ids from a static AtomicInteger. It also builds a RoundRectDrawable
 * from a block and applies it to a fillable.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class IdGenerator {
    private static AtomicInteger counter = new AtomicInteger(0);

    public static final int nextId() {
        // The first call returns 1. addAndGet is atomic, so concurrent callers get distinct values
        // until the int wraps around at overflow.
        return counter.addAndGet(1);
    }

    /**
     * Same as create with fillMaxSize set to false.
     */
    public static setTextMetricsParamsCompat createDefault(setTextMetricsParamsCompat fillable, getOnPerformSearch block) {
        return create(fillable, false, block);
    }

    public static final setTextMetricsParamsCompat create(setTextMetricsParamsCompat fillable, boolean fillMaxSize, getOnPerformSearch<? super setTransitionGroup, Unit> block) {
        return fillable.getDefaultImpl((setTextMetricsParamsCompat) new RoundRectDrawable(fillMaxSize, block));
    }
}
