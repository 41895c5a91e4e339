/*
 * A Runnable that, when run, registers a receiver for connectivity-change broadcasts on the
 * captured context.
 */
package o;

import android.content.Context;
import android.content.IntentFilter;

public final class ContextCompatApi23Impl implements Runnable {
    public final ContextCompatApi24Impl owner;
    public final Context context;

    public ContextCompatApi23Impl(ContextCompatApi24Impl owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        ContextCompatApi24Impl owner = this.owner;
        Context context = this.context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each run registers a new receiver, created as an inner instance bound to owner.
        context.registerReceiver(owner.new onTransact((byte) 0), intentFilter);
    }
}
