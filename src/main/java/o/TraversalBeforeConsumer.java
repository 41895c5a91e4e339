/*
 * Event consumer that delivers the stored pair of ints as onSizeChanged(first, second) to the
 * listener, which must be a PlayerEvents.Receiver.
 */
package o;

public final class TraversalBeforeConsumer implements ListenerEvents.Consumer {
   public final int first;
   public final int second;

   public TraversalBeforeConsumer(int first, int second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void invoke(Object listener) {
      int first = this.first;
      int second = this.second;
      ((PlayerEvents.Receiver)listener).onSizeChanged(first, second);
   }
}
