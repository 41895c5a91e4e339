/*
 * Keyed collection interface: getDefaultImpl(key, value) returns a compareTo holding the entry,
 * asBinder(params) is answered by access200.resolve on this object, and the nested asInterface
 * type builds a compareTo.
 */
package o;

public interface compareTo extends setSupportButtonTintMode<ActionBarOverlayLayoutLayoutParams<Object>, onSetBackgroundDrawable<Object>>, access100, ActionBarOverlayLayout2 {
    asInterface getDefaultImpl();

    compareTo getDefaultImpl(ActionBarOverlayLayoutLayoutParams<Object> key, onSetBackgroundDrawable<Object> value);

    @Override
    default <T> T asBinder(ActionBarOverlayLayoutLayoutParams<T> params) {
        return access200.resolve(this, params);
    }

    public interface asInterface extends setButtonDrawable<ActionBarOverlayLayoutLayoutParams<Object>, onSetBackgroundDrawable<Object>> {
        compareTo asInterface();
    }
}
