/*
 * Bundles a listener list, a context, two strings and the dispatcher; run reads the dispatcher's
 * enabled flag and then walks every listener.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$FlagTask implements Runnable {
    private List listeners;
    private String id;
    private BookshelfSelectBooksContext context;
    private String detail;
    private EventDispatcher dispatcher;

    @Override // java.lang.Runnable
    public final void run() {
        // Reading the flag dereferences dispatcher, so a null dispatcher fails here with
        // NullPointerException before the loop starts.
        boolean unused = this.dispatcher.enabled;
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$FlagTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, EventDispatcher eventDispatcher) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.dispatcher = eventDispatcher;
    }
}
