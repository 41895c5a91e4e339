/*
 * Keeps values in a SparseArray keyed by int start points and finds the value whose range covers a
 * given key. A cursor is kept from the previous lookup, so nearby queries need only a few steps.
 */
package o;

import android.util.SparseArray;

final class ActionProviderSubUiVisibilityListener<V> {
    final SparseArray<V> values;
    final Consumer<V> factory;
    int index;

    public ActionProviderSubUiVisibilityListener() {
        this(new subUiVisibilityChanged());
    }

    public ActionProviderSubUiVisibilityListener(Consumer<V> consumer) {
        this.factory = consumer;
        this.values = new SparseArray<>();
        this.index = -1;
    }

    /**
     * Needs at least one stored value. The cursor steps back while the key is below the current
     * start, then forward while the next start is at or below the key. For example, with starts 0,
     * 10 and 20, key 15 ends at index 1, and a key below the first start returns the first value.
     */
    public final V valueFor(int i) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (this.index > 0 && i < this.values.keyAt(this.index)) {
            this.index--;
        }
        while (this.index < this.values.size() - 1 && i >= this.values.keyAt(this.index + 1)) {
            this.index++;
        }
        return this.values.valueAt(this.index);
    }
}
