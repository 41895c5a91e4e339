/*
 * Holds a listener list, a context, two strings, the dispatcher and a long time; run reads the
 * dispatcher's enabled flag and calls get on its pending field before walking the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$TimedTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;
    private String detail;
    private EventDispatcher dispatcher;
    private long time;

    @Override // java.lang.Runnable
    public final void run() {
        boolean unused = this.dispatcher.enabled;
        // Whatever get returns is discarded; if pending is null this throws before the loop.
        this.dispatcher.pending.get();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$TimedTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, String str2, EventDispatcher eventDispatcher, long time) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.detail = str2;
        this.dispatcher = eventDispatcher;
        this.time = time;
    }
}
