/*
 * Holds two counters, each created by ActivityChooserViewInnerLayout.e1(Integer.MAX_VALUE);
 * setCounters writes its first argument to xCounter and its second to yCounter.
 */
package o;

public final class setDither implements setHotspot {
    private ActionMenuViewActionMenuPresenterCallback xCounter = ActivityChooserViewInnerLayout.e1(Integer.MAX_VALUE);
    private ActionMenuViewActionMenuPresenterCallback yCounter = ActivityChooserViewInnerLayout.e1(Integer.MAX_VALUE);

    public final void setCounters(int i, int i2) {
        this.xCounter.asBinder(i);
        this.yCounter.asBinder(i2);
    }
}
