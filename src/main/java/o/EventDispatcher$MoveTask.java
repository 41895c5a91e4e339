/*
 * Bundles a listener list, a context, a string, two view slots, an int code and an items list; run
 * reads both slot indexes and the item count, then walks the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$MoveTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;
    private ViewState.Slot firstSlot;
    private ViewState.Slot secondSlot;
    private int code;
    private List items;

    @Override // java.lang.Runnable
    public final void run() {
        // Reads go first slot, second slot, items, so the first null among them throws and no
        // listener is visited.
        int unused = this.firstSlot.index;
        int unused2 = this.secondSlot.index;
        this.items.size();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$MoveTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, ViewState.Slot slot, ViewState.Slot slot2, int i, List list2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.firstSlot = slot;
        this.secondSlot = slot2;
        this.code = i;
        this.items = list2;
    }
}
