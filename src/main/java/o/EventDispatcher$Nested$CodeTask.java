/*
 * Combines a listener list, a context, two strings and an int code; run advances once through
 * every listener in list order.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$Nested$CodeTask implements Runnable {
    private String detail;
    private List listeners;
    private int code;
    private String id;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Argument order puts the second string before the int, unlike the top-level code task, which
     * takes only one string.
     */
    public EventDispatcher$Nested$CodeTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, int i) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.code = i;
    }
}
