/*
 * Builds fixed-size executors whose idle threads time out after 60 seconds; zaa asks zac for a
 * one-thread pool, and both methods ignore their trailing int.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zas implements zaq {
    private zas() {
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int ignored) {
        return zac(1, threadFactory, 1);
    }

    public final ExecutorService zac(int poolSize, ThreadFactory threadFactory, int ignored) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Even core threads stop after 60 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to resize it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    zas(zar marker) {
    }
}
