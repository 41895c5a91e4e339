/*
 * Passes each event to the owner's executor, so owner.handle runs wherever that executor runs its
 * tasks, not on the thread that delivered the event.
 */
package o;

public final class ColorStateListInflater implements EventSource.Listener {
   public final EventProcessor owner;

   public ColorStateListInflater(EventProcessor owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(EventSource.Event event) {
      EventProcessor owner = this.owner;
      owner.executor.execute(() -> owner.handle(event));
   }
}
