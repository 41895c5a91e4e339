/*
 * Captures twelve values and, on invoke, forwards them unchanged to setColorFilter.asInterface,
 * appending the first invoke argument as an onNestedPreFling.
 */
package o;

public final class setDrawable implements getBook {
    /**
     * Every field is final and set once, so an instance forwards the same twelve values on each
     * invoke.
     */
    public final setTextMetricsParamsCompat metricsParams;
    public final onActionViewCollapsed actionView;
    public final onWindowVisibilityChanged visibility;
    public final boolean enabled;
    public final createCheckBox.MediaBrowserCompatItemReceiver layoutHelper;
    public final setFirstBaselineToTopHeight.asInterface baselineSpec;
    public final onDestroyActionMode actionMode;
    public final boolean selected;
    public final initializePanelMenu panelMenu;
    public final getOnPerformSearch callback;
    public final int count;
    public final int index;

    /**
     * Arguments are stored one to one and passed on in this same order, so the order must match
     * the first twelve parameters of setColorFilter.asInterface.
     */
    public setDrawable(setTextMetricsParamsCompat metricsParams, onActionViewCollapsed actionView, onWindowVisibilityChanged visibility, boolean enabled, createCheckBox.MediaBrowserCompatItemReceiver layoutHelper, setFirstBaselineToTopHeight.asInterface baselineSpec, onDestroyActionMode actionMode, boolean selected, initializePanelMenu panelMenu, getOnPerformSearch callback, int count, int index) {
        this.metricsParams = metricsParams;
        this.actionView = actionView;
        this.visibility = visibility;
        this.enabled = enabled;
        this.layoutHelper = layoutHelper;
        this.baselineSpec = baselineSpec;
        this.actionMode = actionMode;
        this.selected = selected;
        this.panelMenu = panelMenu;
        this.callback = callback;
        this.count = count;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return setColorFilter.asInterface(this.metricsParams, this.actionView, this.visibility, this.enabled, this.layoutHelper, this.baselineSpec, this.actionMode, this.selected, this.panelMenu, this.callback, this.count, this.index, (onNestedPreFling) obj);
    }
}
