/*
 * Wraps the calling thread in a new BlockingThreadLoop on every call.
 */
package o;

public final class ThreadLoops {
    public static final ThreadLoop forCurrentThread() {
        return (ThreadLoop) new BlockingThreadLoop(Thread.currentThread());
    }
}
