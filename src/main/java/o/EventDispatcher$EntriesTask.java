/*
 * Holds a listener list, a context, two strings and an entry group; run reads the group's entry
 * count, then steps through the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$EntriesTask implements Runnable {
    private List listeners;
    private String id;
    private String detail;
    private EventDispatcher.EntryGroup group;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        // The size result is discarded, but the call still throws NullPointerException if group or
        // its entries list is null, before any listener is reached.
        this.group.entries.size();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$EntriesTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, EventDispatcher.EntryGroup entryGroup) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.group = entryGroup;
    }
}
