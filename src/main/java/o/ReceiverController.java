/*
 * Broadcast receiver wrapper that hands each received intent to an event queue's handler thread,
 * plus a holder for five delay and attempt settings.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class ReceiverController {
    ActionReceiver focusReceiver;
    int count;
    EventQueue<Settings2> queue;
    AudioManager audioManager;

    final class ActionReceiver extends BroadcastReceiver {
        ReceiverController owner;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // owner must be set before the receiver is registered, since it is dereferenced on
            // every broadcast.
            ReceiverController receiverController = this.owner;
            EventQueue<Settings2> eventQueue = receiverController.queue;
            ReceiveTask receiveTask = new ReceiveTask(this);
            // Work is posted only while the handler's looper thread is alive; otherwise the
            // broadcast is dropped.
            if (eventQueue.handler.getLooper().getThread().isAlive()) {
                eventQueue.handler.post(receiveTask);
            }
        }
    }

    static final class Settings2 {
        public final boolean delayedAllowed;
        public final int initialDelay;
        public final int maxDelay;
        public final int retryDelay;
        public final int attempts;

        /**
         * Argument order differs from field order: retryDelay comes second and delayedAllowed
         * third.
         */
        public Settings2(int initialDelay, int retryDelay, boolean delayedAllowed, int maxDelay, int attempts) {
            this.initialDelay = initialDelay;
            this.retryDelay = retryDelay;
            this.delayedAllowed = delayedAllowed;
            this.maxDelay = maxDelay;
            this.attempts = attempts;
        }
    }
}
