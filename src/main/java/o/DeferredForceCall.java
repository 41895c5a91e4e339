/*
 * Runnable that, when run, passes the flag and force values captured at construction to the
 * owner's callback through onForceCall, so the call can happen later.
 */
package o;

public final class DeferredForceCall implements Runnable
{
    public final boolean flag;
    public final boolean force;
    public final ForceCallHost owner;
    
    @Override
    public final void run() {
        this.owner.callback.onForceCall(this.flag, this.force);
    }
    
    public DeferredForceCall(final ForceCallHost owner, final boolean flag, final boolean force) {
        this.owner = owner;
        this.flag = flag;
        this.force = force;
    }
}
