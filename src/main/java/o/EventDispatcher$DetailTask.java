/*
 * Pairs a listener list with a context and two strings; its run method takes each listener in turn
 * and does nothing further with it.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$DetailTask implements Runnable {
    private String detail;
    private BookshelfSelectBooksContext context;
    private List listeners;
    private String id;

    @Override // java.lang.Runnable
    public final void run() {
        // Throws NullPointerException when the list is null; an empty list returns at once.
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$DetailTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
    }
}
