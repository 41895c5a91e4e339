/*
 * Captures twelve text-related arguments so that invoke can later forward them, together with its
 * first argument cast to onNestedPreFling, to BaseMenuPresenter.getDefaultImpl. The second invoke
 * argument is ignored.
 */
package o;

public final class collapseItemActionView implements getBook {
    public final String text;
    public final setTextMetricsParamsCompat modifier;
    public final addToGoal style;
    public final getOnPerformSearch action;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final setBaselineAligned alignment;
    public final getCallback callback;
    /**
     * changed and defaults are passed through unchanged as the last two int arguments of the
     * forwarded call.
     */
    public final int changed;
    public final int defaults;

    public collapseItemActionView(String text, setTextMetricsParamsCompat modifier, addToGoal style, getOnPerformSearch action, int overflow, boolean softWrap, int maxLines, int minLines, setBaselineAligned alignment, getCallback callback, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.action = action;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.alignment = alignment;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Returns whatever getDefaultImpl returns; a non-null first argument of another type fails
     * with ClassCastException before the call is made.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return BaseMenuPresenter.getDefaultImpl(this.text, this.modifier, this.style, this.action, this.overflow, this.softWrap, this.maxLines, this.minLines, this.alignment, this.callback, this.changed, this.defaults, (onNestedPreFling) obj);
    }
}
