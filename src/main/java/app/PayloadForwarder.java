/*
 * A consumer that hands its target's primary and secondary values to each listener; a listener
 * that is not a ListenerTypes.Receiver makes the cast throw.
 */
package app;

public final class PayloadForwarder implements EventDispatcher.Consumer {
   public final EventPayload target;

   public PayloadForwarder(EventPayload target) {
      this.target = target;
   }

   @Override
   public final void accept(Object listener) {
      EventPayload payload = this.target;
      ((ListenerTypes.Receiver)listener).onEvent(payload.primary, payload.secondary);
   }
}
