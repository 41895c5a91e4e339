/*
 * Holds a listener list, a context, a string, the dispatcher and a second string; run reads the
 * dispatcher's name before iterating the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$NameTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;
    private EventDispatcher dispatcher;
    private String detail;

    @Override // java.lang.Runnable
    public final void run() {
        // The name itself may be null without harm, since it is only read; only a null dispatcher
        // throws here.
        String unused = this.dispatcher.name;
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$NameTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, EventDispatcher eventDispatcher, String str2) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.dispatcher = eventDispatcher;
        this.detail = str2;
    }
}
