/*
 * Holds a listener list, a context and a string; run steps once through each listener in list
 * order.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$StateTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;

    @Override // java.lang.Runnable
    public final void run() {
        // A null list throws NullPointerException here; an empty list leaves the loop body
        // unexecuted.
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$StateTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
    }
}
