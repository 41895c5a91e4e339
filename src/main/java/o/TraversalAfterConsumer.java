/*
 * Event consumer that calls onStateChanged with the stored target on the listener it is given,
 * which must be a PlayerEvents.Receiver or the cast fails.
 */
package o;

public final class TraversalAfterConsumer implements ListenerEvents.Consumer {
   public final NotificationCompatCallStyleApi31Impl target;

   public TraversalAfterConsumer(NotificationCompatCallStyleApi31Impl target) {
      this.target = target;
   }

   @Override
   public final void invoke(Object listener) {
      NotificationCompatCallStyleApi31Impl target = this.target;
      ((PlayerEvents.Receiver)listener).onStateChanged(target);
   }
}
