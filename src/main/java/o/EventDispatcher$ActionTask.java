/*
 * Bundles a listener list, a context and two strings into a Runnable whose run walks the list
 * once, taking each element in order.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$ActionTask implements Runnable {
    private List listeners;
    private String detail;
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
     * Keeps the caller's list reference rather than a copy, so run sees any later changes to that
     * list.
     */
    public EventDispatcher$ActionTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
    }
}
