/*
 * Bundles a listener list, a context, a string, two long times, a session handle, an int code and
 * the dispatcher; run refreshes the handle, reads the dispatcher's count and total, then iterates
 * the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$SessionTask implements Runnable {
    private List listeners;
    private BookshelfSelectBooksContext context;
    private String id;
    private long time;
    private SessionHandle handle;
    private int code;
    private EventDispatcher dispatcher;
    private long secondTime;

    @Override // java.lang.Runnable
    public final void run() {
        // Refresh comes before the dispatcher reads, so a failing refresh or a null handle stops
        // the task before dispatcher or listeners are touched.
        this.handle.refresh();
        int unused = this.dispatcher.count;
        int unused2 = this.dispatcher.total;
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$SessionTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, long time, SessionHandle sessionHandle, int i, EventDispatcher eventDispatcher, long secondTime) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.time = time;
        this.handle = sessionHandle;
        this.code = i;
        this.dispatcher = eventDispatcher;
        this.secondTime = secondTime;
    }
}
