/*
 * Two-argument function object whose invoke uses only its first argument, casting it to
 * FlowWidgetsList and returning o.Companion.onTransact(owner, it); a wrong type throws
 * ClassCastException.
 */
package o;

public final class scheduleDrawable implements getBook {
    public final setFirstBaselineToTopHeight.asBinder owner;

    public scheduleDrawable(setFirstBaselineToTopHeight.asBinder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return o.Companion.onTransact(this.owner, (FlowWidgetsList) obj);
    }
}
