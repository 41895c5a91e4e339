/*
 * A Runnable that fetches a listener from the holder and, if one is present, passes it the result
 * of holder.outer.onTransact().
 */
package o;

public final class ContextCompatApi26Impl implements Runnable {
    public final ContextCompatApi24Impl.e1 holder;

    public ContextCompatApi26Impl(ContextCompatApi24Impl.e1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ContextCompatApi24Impl.e1 holder = this.holder;
        ContextCompatApi24Impl.getDefaultImpl listener = holder.getDefaultImpl.get();
        // A null listener skips the call.
        if (listener != null) {
            listener.getDefaultImpl(holder.outer.onTransact());
        }
    }
}
