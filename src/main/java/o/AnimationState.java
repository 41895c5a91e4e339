/*
 * Holds the mutable state of one animated value of type T: the current value, a vector of type V
 * from which a velocity is derived, frame and finish times in nanoseconds, and a running flag. The
 * value sits in a separate holder, so asBinder and setValue go through that holder while the rest
 * of the state lives in plain fields. The AlertDialogBuilder supplies the default vector and the
 * function that turns the vector back into a T for getVelocity and toString.
 */
package o;

public final class AnimationState<T, V extends AnimationVector> implements shouldApplyFrameworkTintUsingColorFilter<T> {
    private final AlertDialogBuilder<T, V> builder;
    private long finishedTimeNanos;
    private boolean isRunning;
    private V listener;
    private long lastFrameTimeNanos;
    /**
     * Wraps the current value. It must also be a shouldApplyFrameworkTintUsingColorFilter, because
     * asBinder casts it to that type to read the value.
     */
    private final ActionMenuViewMenuBuilderCallback valueHolder;

    @Override // o.shouldApplyFrameworkTintUsingColorFilter
    public final T asBinder() {
        return (T) ((shouldApplyFrameworkTintUsingColorFilter) this.valueHolder).asBinder();
    }

    public final AlertDialogBuilder<T, V> getBuilder() {
        return this.builder;
    }

    public final V getListener() {
        return this.listener;
    }

    public final void setListener(V listener) {
        this.listener = listener;
    }

    public final long getLastFrameTimeNanos() {
        return this.lastFrameTimeNanos;
    }

    public final void setLastFrameTimeNanos(long lastFrameTimeNanos) {
        this.lastFrameTimeNanos = lastFrameTimeNanos;
    }

    public final long getFinishedTimeNanos() {
        return this.finishedTimeNanos;
    }

    public final void setFinishedTimeNanos(long finishedTimeNanos) {
        this.finishedTimeNanos = finishedTimeNanos;
    }

    public final boolean isRunning() {
        return this.isRunning;
    }

    public final void setValue(T value) {
        this.valueHolder.e1(value);
    }

    public final void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    public AnimationState(AlertDialogBuilder<T, V> alertDialogBuilder, T value, V initialListener, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        AnimationVector listener;
        this.builder = alertDialogBuilder;
        this.valueHolder = AppCompatAutoCompleteTextView.onTransact(value);
        // A null initialListener, or one for which getContentDescription.asInterface yields null,
        // falls back to a vector that setShowHideAnimationEnabled.getDefaultImpl builds from the
        // builder and the value.
        this.listener = (V) ((initialListener == null || (listener = getContentDescription.asInterface(initialListener)) == null) ? setShowHideAnimationEnabled.getDefaultImpl(alertDialogBuilder, value) : listener);
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public AnimationState(AlertDialogBuilder alertDialogBuilder, Object value, AnimationVector initialListener, long lastFrameTimeNanos, long finishedTimeNanos, int defaults) {
        // Bit 4 of defaults drops the listener, and bits 8 and 16 replace the frame and finish
        // times with Long.MIN_VALUE. For example, defaults 12 keeps only finishedTimeNanos, and
        // isRunning always starts false.
        this(alertDialogBuilder, (T) value, (V) ((defaults & 4) != 0 ? null : initialListener), (defaults & 8) != 0 ? Long.MIN_VALUE : lastFrameTimeNanos, (defaults & 16) != 0 ? Long.MIN_VALUE : finishedTimeNanos, false);
    }

    public final T getVelocity() {
        // Applies the builder's onTransact function to the current vector, so the result follows
        // every setListener call.
        return this.builder.onTransact().invoke(this.listener);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(asBinder());
        sb.append(", velocity=");
        sb.append(getVelocity());
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(this.lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        sb.append(this.finishedTimeNanos);
        sb.append(')');
        return sb.toString();
    }
}
