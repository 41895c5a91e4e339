/*
 * Lets the owner's delegate be posted as a Runnable; run calls its execute.
 */
package o;

public final class DelegateRunnable implements Runnable {
    public final DelegateOwner owner;

    public DelegateRunnable(DelegateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.delegate.execute();
    }
}
