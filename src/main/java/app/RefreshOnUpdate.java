/*
 * Listener that refreshes its target on every value it receives. The value must be an
 * UpdateSource.Update, or the cast throws ClassCastException.
 */
package app;

public final class RefreshOnUpdate implements ValueListener {
   public final Refreshable target;

   public RefreshOnUpdate(Refreshable target) {
      this.target = target;
   }

   @Override
   public final void onValue(Object value) {
      Refreshable target = this.target;
      UpdateSource.Update update = (UpdateSource.Update)value;
      target.refresh();
      SizedList<ListEntry> entries = target.items;
   }
}
