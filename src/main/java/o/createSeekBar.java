/*
 * Two-argument function bound to a params value and an index. It casts the first argument to
 * onNestedPreFling and returns createImageView.asBinder(params, index, fling).
 */
package o;

public final class createSeekBar implements getBook {
    public final int index;
    public final setTextMetricsParamsCompat params;

    public createSeekBar(setTextMetricsParamsCompat params, int index) {
        this.params = params;
        this.index = index;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        setTextMetricsParamsCompat params = this.params;
        int index = this.index;
        onNestedPreFling fling = (onNestedPreFling) obj;
        // The second argument must still be an Integer, or the cast throws ClassCastException.
        Integer value = (Integer) obj2;
        return createImageView.asBinder(params, index, fling);
    }
}
