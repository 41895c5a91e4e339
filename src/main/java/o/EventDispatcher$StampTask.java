/*
 * Carries a listener list, a context, two strings, a view stamp and an entry group; run reads the
 * stamp time, whether the group's entries are empty and its done flag, then iterates the
 * listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$StampTask implements Runnable {
    private EventDispatcher.EntryGroup group;
    private ViewState.Stamp stamp;
    private List listeners;
    private String detail;
    private String id;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        // Stamp is dereferenced before group, so a null stamp fails first; a null group or entries
        // list fails on the next line.
        long unused = this.stamp.time;
        this.group.entries.isEmpty();
        boolean unused2 = this.group.done;
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$StampTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, ViewState.Stamp stamp, EventDispatcher.EntryGroup entryGroup) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.stamp = stamp;
        this.group = entryGroup;
    }
}
