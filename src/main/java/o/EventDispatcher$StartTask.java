/*
 * Packages a listener list, a context and a string as a Runnable; run walks the listener list
 * once.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$StartTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$StartTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str) {
        // The caller's list is kept by reference, so its contents at run time are what gets
        // iterated.
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
    }
}
