/*
 * Keeps at most one EventLoop per thread in a ThreadLocal. getEventLoop creates and stores one on
 * first use. currentEventLoop only reads, returning null if there is none. setEventLoop and
 * resetEventLoop replace or clear the current thread's entry.
 */
package o;

public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();
    private static final ThreadLocal<EventLoop> eventLoopHolder;

    static {
        new NamedSymbol("ThreadLocalEventLoop");
        eventLoopHolder = new ThreadLocal<>();
    }

    private ThreadLocalEventLoop() {
    }

    public static final EventLoop getEventLoop() {
        ThreadLocal<EventLoop> threadLocal = eventLoopHolder;
        EventLoop eventLoop = threadLocal.get();
        if (eventLoop != null) {
            return eventLoop;
        }
        // The new loop stays bound to this thread until setEventLoop or resetEventLoop changes it.
        EventLoop create = EventLoopFactory.create();
        threadLocal.set(create);
        return create;
    }

    public static final EventLoop currentEventLoop() {
        return eventLoopHolder.get();
    }

    public static final void setEventLoop(EventLoop eventLoop) {
        eventLoopHolder.set(eventLoop);
    }

    public static final void resetEventLoop() {
        eventLoopHolder.set(null);
    }
}
