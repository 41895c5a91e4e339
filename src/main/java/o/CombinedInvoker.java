/*
 * Binds eight values plus a boolean at construction and replays them on each invoke call. The
 * first argument is cast to onNestedPreFling and passed with all the stored fields to
 * onCreateActionView.e1, which produces the result. The second argument must be an Integer, or the
 * cast throws ClassCastException.
 */
package o;

public final class CombinedInvoker implements getBook {
    public final accessemitInternal internalFirst;
    public final accessemitInternal internalSecond;
    public final shouldShowShortcut shortcut;
    public final verifyNotNull verifier;
    public final boolean enabled;
    public final setTextMetricsParamsCompat config;
    public final int startIndex;
    public final int endIndex;
    public final measureIndividualMenuWidth measure;

    public CombinedInvoker(measureIndividualMenuWidth measure, setTextMetricsParamsCompat config, boolean enabled, shouldShowShortcut shortcut, verifyNotNull verifier, accessemitInternal internalFirst, accessemitInternal internalSecond, int startIndex, int endIndex) {
        this.measure = measure;
        this.config = config;
        this.enabled = enabled;
        this.shortcut = shortcut;
        this.verifier = verifier;
        this.internalFirst = internalFirst;
        this.internalSecond = internalSecond;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // Casting here fails fast with ClassCastException when a caller passes the wrong argument
        // types.
        onNestedPreFling fling = (onNestedPreFling) obj;
        Integer integer = (Integer) obj2;
        return onCreateActionView.e1(this.measure, this.config, this.enabled, this.shortcut, this.verifier, this.internalFirst, this.internalSecond, this.startIndex, this.endIndex, fling);
    }
}
