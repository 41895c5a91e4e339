/*
 * Reacts to a new cancellation signal by updating the receiver and notifying its listeners.
 */
package app;

public final class SignalChangeCallback implements SignalTracker.CancelCallback {
   public final OutcomeReceiverKt receiver;

   @Override
   public final void onSignalChanged(final CancellationSignal signal) {
      final OutcomeReceiverKt receiver = this.receiver;
      // ensureReady runs before the receiver's fields are read.
      receiver.ensureReady();
      final CancellationSignal sPlayingStatus = receiver.signal;
      // Nothing changes while the stored signal is null or equals the new one. A null stored
      // signal is therefore never replaced here.
      if (sPlayingStatus != null && !signal.equals(sPlayingStatus)) {
         receiver.signal = signal;
         final ListenerGroup playingControlsUI = receiver.listeners;
         if (playingControlsUI != null) {
            // Queues onCancellationChanged for every listener with -1 as the key, then dispatch
            // delivers the queued events.
            playingControlsUI.enqueue(-1, (ListenerGroup.Event<BundleKt.Listener>) BundleKt.Listener::onCancellationChanged);
            playingControlsUI.dispatch();
         }
      }
   }

   public SignalChangeCallback(final OutcomeReceiverKt receiver) {
      this.receiver = receiver;
   }
}
