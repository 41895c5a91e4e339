/*
 * Consumer that applies each ensureAnimationInfo it receives to the one target fixed at
 * construction.
 */
package o;

public final class dismissAllowingStateLoss implements Consumer {
    public final NotificationCompatCallStyleApi23Impl target;

    public dismissAllowingStateLoss(NotificationCompatCallStyleApi23Impl r) {
        this.target = r;
    }

    /**
     * A non-ensureAnimationInfo argument throws ClassCastException.
     */
    public final void accept(Object obj) {
        ((ensureAnimationInfo) obj).apply(this.target);
    }
}
