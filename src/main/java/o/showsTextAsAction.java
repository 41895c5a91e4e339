/*
 * Captures twelve immutable parameters at construction and, when invoked, forwards all of them
 * with the hooks argument to setVisibleInt.asInterface, returning its result unchanged.
 */
package o;

public final class showsTextAsAction implements getOnPerformSearch {
    public final float density;
    public final long len;
    public final getBook bookValue;
    public final long ms;
    public final float dp;
    public final measureIndividualMenuWidth measure;
    public final long remoteActionValue;
    public final long px;
    public final boolean enabled;
    public final boolean visible;
    public final accessemitInternal internalValue;
    public final float audioValue;

    /**
     * Parameter order differs from the field declaration order, so callers must follow this
     * signature rather than the field list.
     */
    public showsTextAsAction(float density, measureIndividualMenuWidth measure, long ms, long len, long px, long remoteActionValue, float dp, float audioValue, getBook book, accessemitInternal internal, boolean enabled, boolean visible) {
        this.density = density;
        this.measure = measure;
        this.ms = ms;
        this.len = len;
        this.px = px;
        this.remoteActionValue = remoteActionValue;
        this.dp = dp;
        this.audioValue = audioValue;
        this.bookValue = book;
        this.internalValue = internal;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object hooks) {
        // The argument is cast to ResourceManagerInternalResourceManagerHooks, so any other type
        // throws ClassCastException; values go out in constructor order, ending with the two
        // booleans.
        return setVisibleInt.asInterface(this.density, this.measure, this.ms, this.len, this.px, this.remoteActionValue, this.dp, this.audioValue, this.bookValue, this.internalValue, this.enabled, this.visible, (ResourceManagerInternalResourceManagerHooks) hooks);
    }
}
