/*
 * Wraps the given index in a new IndexedPresenterCallback.
 */
package o;

final class AlertDialogLayout {
    public static final ActionMenuViewActionMenuPresenterCallback forIndex(int i) {
        return (ActionMenuViewActionMenuPresenterCallback) new IndexedPresenterCallback(i);
    }
}
