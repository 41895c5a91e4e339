/*
 * Consumer that passes the boolean captured at construction to applyFlag on each AnimationTarget
 * it receives.
 */
package o;

public final class HostEventAction implements Consumer {
    public final boolean HostEventAction;

    public HostEventAction(boolean z) {
        this.HostEventAction = z;
    }

    public final void accept(Object obj) {
        boolean z = this.HostEventAction;
        AnimationTarget HostEventAction = (AnimationTarget) obj;
        HostEventAction.applyFlag(z);
    }
}
