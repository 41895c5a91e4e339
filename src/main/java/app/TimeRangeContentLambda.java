/*
 * Captures a start and end time, a flag, a delegate and an index so that a later call can render
 * time-range content through TimeRangeContent.content.
 */
package app;

public final class TimeRangeContentLambda implements TwoArgFunction {
    public final long startTime;
    public final long endTime;
    public final boolean flag;
    public final TwoArgFunction delegate;
    public final int index;

    public TimeRangeContentLambda(long startTime, long endTime, boolean flag, TwoArgFunction delegate, int index) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object renderContext, Object changed) {
        // The second argument is ignored, and the first is cast to RenderContext, so a different
        // type throws ClassCastException.
        return TimeRangeContent.content(this.startTime, this.endTime, this.flag, this.delegate, this.index, (RenderContext) renderContext);
    }
}
