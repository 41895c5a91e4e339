/*
 * Iterable over AppCompatTextView values, built from a source, an index, a saved state and a tint
 * list. Every iterator() call creates a fresh setSupportBackgroundTintMode from those same four
 * inputs, so each iteration starts independently. Equality and hashing use only the index, source
 * and tint list and ignore the saved state.
 */
package o;

import java.util.Iterator;

final class setKeyListener implements AppCompatTextView, Iterable<AppCompatTextView>, BookshelfAllBooksFragmentWhenMappings {
    private final Object flags;
    private final int index;
    private final Iterable<AppCompatTextView> iterable;
    private final ActionMenuPresenterSavedState savedState;
    private final notifyOnDismissListener source;
    private final setSupportCompoundDrawablesTintList tintList;

    public setKeyListener(notifyOnDismissListener source, int index, ActionMenuPresenterSavedState savedState, setSupportCompoundDrawablesTintList tintList) {
        this.source = source;
        this.index = index;
        this.savedState = savedState;
        this.tintList = tintList;
        // The flags are read once at construction, so a later reassignment of savedState.flags is
        // not seen here.
        this.flags = savedState.flags;
        this.iterable = this;
    }

    public final Iterator<AppCompatTextView> iterator() {
        return (Iterator) new setSupportBackgroundTintMode(this.source, this.index, this.savedState, this.tintList);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof setKeyListener) {
            setKeyListener other = (setKeyListener) obj;
            if (other.index == this.index && accessgetBookshelfViewModel.onTransact(other.source, this.source) && accessgetBookshelfViewModel.onTransact(other.tintList, this.tintList)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Calls hashCode directly on source and tintList, so both must be non-null.
        return (((this.index * 31) + this.source.hashCode()) * 31) + this.tintList.hashCode();
    }
}
