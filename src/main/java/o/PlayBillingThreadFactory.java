/*
 * Thread factory that builds threads with the JVM default factory and then renames them with a
 * running number, giving PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
 */
package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PlayBillingThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        AtomicInteger threadCount = this.threadCount;
        Thread newThread = this.defaultFactory.newThread(r);
        // getAndIncrement hands out each number once, even when threads are created at the same
        // time; numbering starts at 1.
        int andIncrement = threadCount.getAndIncrement();
        newThread.setName("PlayBillingLibrary-" + andIncrement);
        return newThread;
    }
}
