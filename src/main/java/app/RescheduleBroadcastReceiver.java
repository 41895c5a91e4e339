/*
 * Receives a broadcast and hands its pending result to the work scheduler, so rescheduling can
 * finish after onReceive returns.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RescheduleBroadcastReceiver extends BroadcastReceiver {
    static {
        WorkLogger.makeTag("RescheduleReceiver");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WorkLogger.get();
        try {
            // getInstance runs before goAsync. If it throws IllegalStateException, goAsync is
            // never called and the broadcast completes normally when onReceive returns.
            WorkScheduler.getInstance(context).setReschedulePendingResult(goAsync());
        } catch (IllegalStateException unused) {
            WorkLogger.get();
        }
    }
}
