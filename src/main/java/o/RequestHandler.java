/*
 * Base for handlers whose abstract execute turns path data, content info, patterns and
 * notifications into a getSafeInsetTop result, and may throw getRequest. By default canHandle is
 * false, getCallback returns null, and the intent and event hooks do nothing.
 */
package o;

public abstract class RequestHandler {
  public NotificationManagerCompatServiceConnectedEvent defaultEvent() {
    return NotificationManagerCompatServiceConnectedEvent.getDefaultImpl;
  }
  
  public interface Listener {
    void onComplete();
    
    default void onCancel() {}
  }
  
  public Listener listener = null;
  
  public RequestHandler() {}
  
  public boolean canHandle() { return false; }
  
  public o.Callback2 getCallback() {
    return null;
  }
  
  public abstract getSafeInsetTop execute(createPathFromPathData[] pathData, ContentInfoCompat contentInfo, PatternsCompat.asBinder patterns, areNotificationsEnabled notifications)
    throws getRequest;
  
  /**
   * Drops the listener and cutout references together.
   */
  public void reset() {
    this.listener = null;
    this.cutout = null;
  }
  
  public DisplayCutoutCompatApi31Impl cutout = null;
  
  public void onIntent(setContentIntent intent) {}
  
  public void dispatchEvent(NotificationManagerCompatServiceConnectedEvent event) {}
}
