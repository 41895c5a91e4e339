/*
 * Gives setShowAsActionFlags.onTransact a default that simply calls showAction, so implementers
 * only supply getDefaultImpl and showAction.
 */
package o;

public interface ActionMenuItemView extends setShowAsActionFlags {
    void getDefaultImpl(setShowAsAction action);

    void showAction(setShowAsAction action);

    @Override // o.setShowAsActionFlags
    default void onTransact(setShowAsAction action) {
        showAction(action);
    }
}
