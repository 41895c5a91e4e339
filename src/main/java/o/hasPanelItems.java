/*
 * An interface whose default onTransact ignores all three arguments and returns getItems(),
 * calling a static asBinder on another class first.
 */
package o;

public interface hasPanelItems extends onDestroyActionMode {
    static Object itemsOf(hasPanelItems items) {
        AppCompatDelegateImplPanelMenuPresenterCallback.asBinder();
        return items.getItems();
    }

    Object getItems();

    @Override // o.onDestroyActionMode
    default Object onTransact(AppCompatDelegateImplAppCompatWindowCallback callback, float f, measuredSize<? super Float> continuation) {
        return itemsOf(this);
    }
}
