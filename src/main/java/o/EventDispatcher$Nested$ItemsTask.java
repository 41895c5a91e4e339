/*
 * Wraps a listener list, a context, a string and an items list; run reads the item count, then
 * walks the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$Nested$ItemsTask implements Runnable {
    private String id;
    private List items;
    private List listeners;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        // Fails with NullPointerException for a null items list, before any listener is taken.
        this.items.size();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$Nested$ItemsTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, List list2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.items = list2;
    }
}
