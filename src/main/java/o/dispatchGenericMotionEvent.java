package o;

public final class dispatchGenericMotionEvent {
    // Keeps the given index while it still holds the key, otherwise looks the key up again.
    public static final int resolveIndex(dispatchPopulateAccessibilityEvent keys, Object key, int i) {
        // A null key or an empty table skips the lookup and returns i as given.
        if (key != null && keys.asBinder() != 0) {
            int asBinder = i;
            // i is kept only when it is in range and its entry equals key; a lookup that returns
            // -1 also leaves i unchanged.
            if ((asBinder < keys.asBinder() ? accessgetBookshelfViewModel.onTransact(key, keys.asInterface(asBinder)) : false) || (asBinder = keys.asInterface(key)) == -1) {
                return i;
            }
            i = asBinder;
        }
        return i;
    }
}
