/*
 * Delivers a stored response when run: it passes the response and null to the listener at
 * manager.write.onTransact, or, when that listener is null, logs a message under the BillingClient
 * tag.
 */
package o;

import com.google.android.gms.internal.play_billing.zze;

public final class estimateNextPositionDiffForFling
implements Runnable {
    private collectInitialPrefetchPositions manager;
    private findFirstVisibleChildClosestToStart response;

    @Override
    public final void run() {
        collectInitialPrefetchPositions manager = this.manager;
        findFirstVisibleChildClosestToStart response = this.response;
        if (manager.write.onTransact != null) {
            manager.write.onTransact.asInterface(response, null);
        } else {
            zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }

    public estimateNextPositionDiffForFling(collectInitialPrefetchPositions manager, findFirstVisibleChildClosestToStart response) {
        this.manager = manager;
        this.response = response;
    }
}
