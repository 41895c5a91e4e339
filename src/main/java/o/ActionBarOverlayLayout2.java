/*
 * Takes an ActionBarOverlayLayoutLayoutParams<T> and returns a T.
 */
package o;

public interface ActionBarOverlayLayout2 {
    <T> T asBinder(ActionBarOverlayLayoutLayoutParams<T> actionBarOverlayLayoutLayoutParams);
}
