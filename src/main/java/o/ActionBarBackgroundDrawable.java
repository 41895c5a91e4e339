/*
 * Stateless singleton with two lookups that map the runtime type of an AppCompatViewInflater to a
 * setHomeButtonEnabled value from onAnimationCancel. Both check the same four types in the same
 * order. Both return null for any other type, including a null argument, since instanceof is false
 * for null.
 */
package o;

final class ActionBarBackgroundDrawable {
    public static final ActionBarBackgroundDrawable INSTANCE = new ActionBarBackgroundDrawable();

    private ActionBarBackgroundDrawable() {
    }

    /**
     * Every matching type yields onAnimationCancel.getDefaultImpl(); the checks only decide
     * between that value and null.
     */
    public static setHomeButtonEnabled<access1400> resolveFirst(AppCompatViewInflater appCompatViewInflater) {
        if (appCompatViewInflater instanceof createViewByPrefix.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.getDefaultImpl();
        }
        if (appCompatViewInflater instanceof superDispatchKeyEvent.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.getDefaultImpl();
        }
        if (appCompatViewInflater instanceof onCreateDialog.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.getDefaultImpl();
        }
        if (appCompatViewInflater instanceof setupDialog.getDefaultImpl) {
            return (setHomeButtonEnabled) onAnimationCancel.getDefaultImpl();
        }
        return null;
    }

    /**
     * Differs from resolveFirst in the source: onCreateDialog.asInterface gets
     * onAnimationCancel.onTransact(), while the other three matching types get asBinder().
     */
    public static setHomeButtonEnabled<access1400> resolveSecond(AppCompatViewInflater appCompatViewInflater) {
        if (appCompatViewInflater instanceof createViewByPrefix.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.asBinder();
        }
        if (appCompatViewInflater instanceof superDispatchKeyEvent.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.asBinder();
        }
        if (appCompatViewInflater instanceof onCreateDialog.asInterface) {
            return (setHomeButtonEnabled) onAnimationCancel.onTransact();
        }
        if (appCompatViewInflater instanceof setupDialog.getDefaultImpl) {
            return (setHomeButtonEnabled) onAnimationCancel.asBinder();
        }
        return null;
    }
}
