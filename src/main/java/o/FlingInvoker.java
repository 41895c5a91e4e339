/*
 * Captures fourteen scrolling and layout values at construction. When invoked with a fling event
 * and a position, it passes them all, followed by the event, to ScrollHandler.onFling and returns
 * that call's result.
 */
package o;

public final class FlingInvoker implements Function2 {
    public final float velocity;
    public final Function1 callback;
    public final ScrollParams scrollParams;
    public final boolean enabled;
    public final BookListUiConfig config;
    public final ShortcutPolicy shortcutPolicy;
    public final Validator validator;
    public final int count;
    public final Edge startEdge;
    public final Edge endEdge;
    public final Comparison comparison;
    public final int start;
    public final int end;
    public final int span;

    @Override
    public final Object invoke(Object event, Object position) {
        // A non-null first argument that is not a FlingEvent, or second that is not an Integer,
        // throws ClassCastException here.
        FlingEvent flingEvent = (FlingEvent) event;
        Integer index = (Integer) position;
        // The argument order must match onFling's parameters exactly. Several neighbours share a
        // type, namely the two Edges and the ints count, start, end and span, so a swap would
        // still compile but pass the wrong values.
        return ScrollHandler.onFling(velocity, callback, scrollParams, enabled,
                config, shortcutPolicy, validator, count,
                startEdge, endEdge, comparison, start, end, span, flingEvent);
    }

    /**
     * Every field is final, so one invoker passes the same captured numbers and references on
     * every call; only the event changes.
     */
    public FlingInvoker(float velocity, Function1 callback, ScrollParams scrollParams, boolean enabled, BookListUiConfig config, ShortcutPolicy shortcutPolicy, Validator validator, int count, Edge startEdge, Edge endEdge, Comparison comparison, int start, int end, int span) {
        this.velocity = velocity;
        this.callback = callback;
        this.scrollParams = scrollParams;
        this.enabled = enabled;
        this.config = config;
        this.shortcutPolicy = shortcutPolicy;
        this.validator = validator;
        this.count = count;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.comparison = comparison;
        this.start = start;
        this.end = end;
        this.span = span;
    }
}
