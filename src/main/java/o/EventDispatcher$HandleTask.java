/*
 * Holds a listener list, a context, a string and a session handle; run calls refresh on the handle
 * before walking the listeners.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class EventDispatcher$HandleTask implements Runnable {
    private List listeners;
    private String id;
    private SessionHandle handle;
    private BookshelfSelectBooksContext context;

    @Override // java.lang.Runnable
    public final void run() {
        // Refresh runs first, so if it throws, or the handle is null, no listener is reached.
        this.handle.refresh();
        Iterator<BookshelfListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    public EventDispatcher$HandleTask(List list, BookshelfSelectBooksContext bookshelfSelectBooksContext, String str, SessionHandle sessionHandle) {
        this.listeners = list;
        this.context = bookshelfSelectBooksContext;
        this.id = str;
        this.handle = sessionHandle;
    }
}
