/*
 * Effect function for a nested child params node: invoking it registers child under parent and
 * returns the Disposable that unregisters it.
 */
package o;

public final class AlertControllerCheckedItemAdapter implements ValueFunction {
    public final AlertControllerAlertParams3 parent;
    public final AlertControllerAlertParams3 child;

    public AlertControllerCheckedItemAdapter(AlertControllerAlertParams3 parent, AlertControllerAlertParams3 child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public final Object invoke(Object p0) {
        AlertControllerAlertParams3 parent = this.parent;
        AlertControllerAlertParams3 child = this.child;
        EffectScope effectScope = (EffectScope) p0;
        return AlertControllerButtonHandler.getRunnable(parent, child);
    }
}
