/*
 * Holds a list of setCompoundDrawableTintMode items and reports whether any of them returns a
 * non-null onTransact value.
 */
package o;

import java.util.List;

public final class onAsyncTypefaceReceived {

    public final boolean hasNonNullItem() {
        List<setCompoundDrawableTintMode> items = this.items;
        int size = items.size();
        // Stops at the first non-null value; an empty list gives false.
        for (int i = 0; i < size; i++) {
            if (items.get(i).onTransact() != null) {
                return true;
            }
        }
        return false;
    }

    private final List<setCompoundDrawableTintMode> items;

    public onAsyncTypefaceReceived(List<setCompoundDrawableTintMode> items) {
        super();
        this.items = items;
    }

    public final List<setCompoundDrawableTintMode> onTransact() {
        return this.items;
    }
}
