/*
 * Combines a listener list, a context, a string and an int code into a Runnable that walks the
 * listener list once when run.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$CodeTask implements Runnable {
    private int code;
    private BookshelfSelectBooksContext context;
    private String id;
    private List listeners;

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Any int is accepted for the code, including zero or negatives; no range is checked.
     */
    public EventDispatcher$CodeTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, int i) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.code = i;
    }
}
