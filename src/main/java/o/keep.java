/*
 * Play Core result callback. On onLaunchReviewFlowInfo it removes its TaskCompletionSource from
 * the connection held by the listener and decrements that connection's count of ongoing calls.
 * Once no call remains, it posts a RedeemCouponRestClient through the connection's asBinder(). It
 * then logs the event at info level, which is Log level 4.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

class keep extends authTwitterUser {
    final TaskCompletionSource taskCompletionSource;
    private ValnotraBindHelperOnServiceConnectedListener listener;
    private TaggedLogger logger;

    keep(ValnotraBindHelperOnServiceConnectedListener listener, TaggedLogger logger, TaskCompletionSource taskCompletionSource) {
        super();
        this.listener = listener;
        this.logger = logger;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onLaunchReviewFlowInfo(Bundle bundle) throws RemoteException {
        CameraManager cameraManager = this.listener.e1;
        if (cameraManager != null) {
            TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
            // The removal and the count update each take the connection's write lock, so they are
            // serialized with other code that holds the same lock.
            synchronized (cameraManager.write) {
                cameraManager.asInterface.remove(taskCompletionSource);
            }
            boolean stillInUse;
            synchronized (cameraManager.write) {
                // The connection stays open while other calls still use it.
                stillInUse = cameraManager.MediaBrowserCompatItemReceiver.get() > 0 && cameraManager.MediaBrowserCompatItemReceiver.decrementAndGet() > 0;
                if (stillInUse) {
                    TaggedLogger serviceLogger = cameraManager.getDefaultImpl;
                    if (Log.isLoggable("PlayCore", 4)) {
                        TaggedLogger.formatLogMessage(serviceLogger.tag, "Leaving the connection open for other ongoing calls.", new Object[0]);
                    }
                }
            }
            // Example: a count of 2 drops to 1 and the connection stays open. A count of 1 drops
            // to 0, and a count already at 0 is not decremented; both of these post the runnable.
            if (!stillInUse) {
                cameraManager.asBinder().post(new RedeemCouponRestClient(cameraManager));
            }
        }
        TaggedLogger logger = this.logger;
        if (Log.isLoggable("PlayCore", 4)) {
            TaggedLogger.formatLogMessage(logger.tag, "onGetLaunchReviewFlowInfo", new Object[0]);
        }
    }
}
