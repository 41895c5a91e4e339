/*
 * An insets callback that, when the host has an owner, queues a PendingStateTask with the stored
 * target, Bundle and id on the host's task queue instead of running it inline.
 */
package o;

import android.os.Bundle;

public final class MaximumVelocityListener implements ViewTree.InsetsListener {
    public final int id;
    public final TargetState target;
    public final Bundle args;

    public MaximumVelocityListener(int id, TargetState target, Bundle args) {
        this.id = id;
        this.target = target;
        this.args = args;
    }

    @Override // o.ViewTree.InsetsListener
    public final void apply(ScreenHost host) {
        int id = this.id;
        TargetState target = this.target;
        Bundle args = this.args;
        // Without an owner nothing is posted.
        if (host.owner != null) {
            host.getTaskQueue().post(new PendingStateTask(host, target, args, id));
        }
    }
}
