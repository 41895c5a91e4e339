/*
 * Binds an owner and a fraction so that, when invoked with a Long, it forwards them together with
 * the unboxed value to AlertControllerAlertParams3$Helpers.evaluate.
 */
package o;

public final class AlertControllerAlertParamsOnPrepareListViewListener implements Mapper {
    public final float fraction;
    public final AlertControllerAlertParams3 owner;

    public AlertControllerAlertParamsOnPrepareListViewListener(AlertControllerAlertParams3 owner, float fraction) {
        this.owner = owner;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        return AlertControllerAlertParams3$Helpers.evaluate(this.owner, this.fraction, ((Long) obj).longValue());
    }
}
