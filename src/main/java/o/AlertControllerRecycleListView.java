/*
 * Effect function for one params node: invoking it returns a Disposable that calls onReleased on
 * that node, with no registration of its own.
 */
package o;

public final class AlertControllerRecycleListView implements ValueFunction {
    public final AlertControllerAlertParams3 params;

    public AlertControllerRecycleListView(AlertControllerAlertParams3 params) {
        this.params = params;
    }

    @Override
    public final Object invoke(Object p0) {
        AlertControllerAlertParams3 params = this.params;
        EffectScope effectScope = (EffectScope) p0;
        return AlertControllerButtonHandler.getRunnableForParams(params);
    }
}
