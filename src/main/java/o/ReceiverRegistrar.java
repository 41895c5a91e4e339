/*
 * Base state tracker driven by a broadcast receiver. Subclasses supply the IntentFilter and handle
 * each received Intent in onIntentReceived. startTracking registers the single receiver on the app
 * context and stopTracking unregisters it. Calls must pair, since unregistering a receiver that is
 * not registered throws.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverRegistrar<T> extends StateTracker<T> {
   private final BroadcastReceiver receiver;

   public ReceiverRegistrar(Context context, TaskRunner taskExecutor) {
      super(context, taskExecutor);
      NullChecks.checkParameter(context, "");
      NullChecks.checkParameter(taskExecutor, "");
      // One receiver is created per tracker and reused, so stopTracking unregisters the same
      // object that startTracking registered.
      this.receiver = (BroadcastReceiver)(new BroadcastReceiver() {
         @Override
         public final void onReceive(Context context, Intent intent) {
            NullChecks.checkParameter(context, "");
            NullChecks.checkParameter(intent, "");
            ReceiverRegistrar.this.onIntentReceived(intent);
         }
      });
   }

   public abstract void onIntentReceived(Intent intent);

   /**
    * Called on each startTracking, so registration uses whatever filter it returns at that moment.
    */
   public abstract IntentFilter getIntentFilter();

   @Override
   public void startTracking() {
      WorkLog.get();
      TrackerDiagnostics.trace();
      this.getAppContext().registerReceiver(this.receiver, this.getIntentFilter());
   }

   @Override
   public void stopTracking() {
      WorkLog.get();
      TrackerDiagnostics.trace();
      this.getAppContext().unregisterReceiver(this.receiver);
   }
}
