/*
 * A read-only iterator over the positions of a source, from start up to but not including end. It
 * records the source's version number when created, and compares it with the current one on each
 * next call. When they differ it calls onLongClick.asInterface. Each element it returns carries
 * the source, the position where that element begins and the recorded version.
 */
package o;

import java.util.Iterator;

final class ActionMenuPresenterOverflowMenuButton implements Iterator, BookshelfAllBooksFragmentWhenMappings {
    private final notifyOnDismissListener getDefaultImpl;
    private final int end;
    private int index;
    private final int expectedVersion;

    public ActionMenuPresenterOverflowMenuButton(notifyOnDismissListener source, int start, int end) {
        this.getDefaultImpl = source;
        this.end = end;
        this.index = start;
        this.expectedVersion = source.AudioAttributesImplApi26Parcelizer();
        // The constructor also calls onLongClick.asInterface at once when the source reports this
        // condition.
        if (source.MediaBrowserCompatCustomActionResultReceiver()) {
            onLongClick.asInterface();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // The iterator is read-only, so remove always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final Object next() {
        // the source must not have changed since this iterator was created
        if (this.getDefaultImpl.AudioAttributesImplApi26Parcelizer() != this.expectedVersion) {
            onLongClick.asInterface();
        }
        int current = this.index;
        // The index moves forward by the width that onLongClick.onTransact reports at the current
        // position, so one element can cover several slots; for example, current 4 and width 3
        // make the next index 7.
        this.index = onLongClick.onTransact(this.getDefaultImpl.IconCompatParcelizer(), current) + current;
        return (AppCompatTextView) new ActivityChooserViewCallbacks(this.getDefaultImpl, current, this.expectedVersion);
    }
}
