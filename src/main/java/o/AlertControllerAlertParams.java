/*
 * Captures seven rendering arguments so they can be passed around as a single mapper. When it is
 * invoked with a Long, it hands them, together with that unboxed value, to ViewRenderer.render and
 * returns the result.
 */
package o;

public final class AlertControllerAlertParams implements Mapper {
    public final AnimationVector clock;
    public final float callback;
    public final ViewSetup.Scope key;
    public final DisplayOptions listener;
    public final Object source;
    public final Title title;
    public final Mapper transform;

    public AlertControllerAlertParams(ViewSetup.Scope key, Object source, DisplayOptions listener, AnimationVector clock, Title title, float callback, Mapper transform) {
        this.key = key;
        this.source = source;
        this.listener = listener;
        this.clock = clock;
        this.title = title;
        this.callback = callback;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long: another type throws ClassCastException, and null
        // throws NullPointerException when it is unboxed.
        return ViewRenderer.render(this.key, this.source, this.listener, this.clock, this.title, this.callback, this.transform, ((Long) obj).longValue());
    }
}
