/*
 * Forwards every received broadcast, with its context and intent, to the stored handler.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimeChangeReceiver extends BroadcastReceiver {
    private BroadcastHandler handler;

    TimeChangeReceiver(BroadcastHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.handler.handle(context, intent);
    }
}
