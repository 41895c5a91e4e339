/*
 * When run, hands the captured entry list to the listener that EntryListeners finds for the
 * holder's target. The target is read at run time, not at construction.
 */
package o;

public final class NestedScrollTask implements Runnable {
    public final ScrollParents.Holder holder;
    public final EntryList entries;

    public NestedScrollTask(ScrollParents.Holder holder,
            EntryList bookshelfEntries) {
        this.holder = holder;
        this.entries = bookshelfEntries;
    }

    @Override
    public final void run() {
        ScrollParents.Holder holder = this.holder;
        EntryList entries = this.entries;
        EntryListeners.forTarget(holder.target).onEntries(entries);
    }
}
