/*
 * Callbacks for tracked items; the default stateOf rejects a null item and otherwise returns null
 * unless overridden.
 */
package o;

public interface TrackedItemCallbacks {
  void update(boolean paramBoolean, int paramInt);
  
  void detach(TrackedItem item);
  
  default ItemState stateOf(TrackedItem item) {
    Checks.checkParameter(item, "");
    return null;
  }
  
  void clear();
  
  void attach(TrackedItem item);
}
