/*
 * Holds a listener list, a context and one string as a Runnable; run steps through the list once
 * from start to end.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$CancelTask implements Runnable {
    private BookshelfSelectBooksContext context;
    private List listeners;
    private String id;

    @Override // java.lang.Runnable
    public final void run() {
        // A null list throws NullPointerException here, and an empty list skips the loop.
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$CancelTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
    }
}
