/*
 * Subclasses supply the create factory. resolve builds, for each int key, a list by mapping every
 * item fetched for that key with the long argument, caches that list and returns the cached copy
 * on later calls.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class expandActionView<T extends onPointerCaptureChanged> {
    private final onMultiWindowModeChanged<List<constrain>> cache = getDefaultViewModelProviderFactory.getDefaultImpl();

    public abstract T create(int i, long j);

    public final List<constrain> resolve(onWindowFocusChanged onwindowfocuschanged, int i, long j) {
        List<constrain> cached = this.cache.getDefaultImpl(i);
        // The cache is keyed on i only, so a stored list is returned even when j differs from the
        // call that built it.
        if (cached != null) {
            return cached;
        }
        // Not cached yet: build the list for this key and store it.
        List<setViewDrawable> items = onwindowfocuschanged.asBinder(i);
        ArrayList arrayList = new ArrayList(items.size());
        int size = items.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(items.get(i2).getDefaultImpl(j));
        }
        List<constrain> list = arrayList;
        onMultiWindowModeChanged<List<constrain>> onMultiWindowModeChanged = this.cache;
        // asInterface gives the slot for key i, and the key and the list are written into the two
        // parallel arrays at that same index.
        int index = onMultiWindowModeChanged.asInterface(i);
        onMultiWindowModeChanged.asInterface[index] = i;
        onMultiWindowModeChanged.asBinder[index] = list;
        return list;
    }
}
