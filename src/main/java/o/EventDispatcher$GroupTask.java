/*
 * Carries a listener list, a context, two strings and an entry group that may be null; run reads
 * the group's index and entry count when present, then iterates the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$GroupTask implements Runnable {
    private List listeners;
    private String id;
    private String detail;
    private EventDispatcher.EntryGroup group;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.EntryGroup entryGroup = this.group;
        // Unlike the other group-reading tasks, a null group or a null entries list is tolerated
        // here: each check simply skips its read.
        if (entryGroup != null) {
            int unused = entryGroup.index;
        }
        EventDispatcher.EntryGroup entryGroup2 = this.group;
        if (entryGroup2 != null) {
            List<EventDispatcher.Entry> entries = entryGroup2.entries;
            if (entries != null) {
                entries.size();
            }
        }
        // Even when group is null the listener loop still runs, so listeners are reached in every
        // case where the list itself is non-null.
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$GroupTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, EventDispatcher.EntryGroup entryGroup) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.group = entryGroup;
    }
}
