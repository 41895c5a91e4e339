/*
 * Effect function pairing a params node with one of its value entries: invoking it adds the entry
 * to the node at once and returns the Disposable that removes it.
 */
package o;

public final class AlertDialog implements ValueFunction {
    public final AlertControllerAlertParams3 params;
    public final AlertControllerAlertParams3.ValueEntry entry;

    public AlertDialog(AlertControllerAlertParams3 params, AlertControllerAlertParams3.ValueEntry entry) {
        this.params = params;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object p0) {
        AlertControllerAlertParams3 params = this.params;
        AlertControllerAlertParams3.ValueEntry entry = this.entry;
        EffectScope effectScope = (EffectScope) p0;
        return AlertControllerButtonHandler.getRunnableForImpl(params, entry);
    }
}
