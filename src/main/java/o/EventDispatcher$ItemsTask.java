/*
 * Wraps a listener list, a context, a string and a second list of items; run queries the items'
 * size, then steps through every listener.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$ItemsTask implements Runnable {
    private List listeners;
    private String id;
    private BookshelfSelectBooksContext context;
    private List items;

    @Override // java.lang.Runnable
    public final void run() {
        // A null items list throws NullPointerException here, ahead of the listener loop.
        this.items.size();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$ItemsTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, List list2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.items = list2;
    }
}
