/*
 * Holds a listener list, a context, two strings, a view slot, an entry group and the dispatcher;
 * run reads the slot index, the group's entry count and the dispatcher's count before walking the
 * listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$SlotTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;
    private String detail;
    private ViewState.Slot slot;
    private EventDispatcher.EntryGroup group;
    private EventDispatcher dispatcher;

    @Override // java.lang.Runnable
    public final void run() {
        // None of slot, group, group.entries or dispatcher is null-checked, so a null in any
        // throws NullPointerException in this order, before any listener.
        int unused = this.slot.index;
        this.group.entries.size();
        int unused2 = this.dispatcher.count;
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$SlotTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, ViewState.Slot slot, EventDispatcher.EntryGroup entryGroup, EventDispatcher eventDispatcher) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.slot = slot;
        this.group = entryGroup;
        this.dispatcher = eventDispatcher;
    }
}
