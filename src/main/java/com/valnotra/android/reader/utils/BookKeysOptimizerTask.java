/*
 * Runnable that passes the optimizer's application context to TooltipCompat.getDefaultImpl, then
 * sets the optimizer's status to 2 inside a lock held on this task.
 */
package com.valnotra.android.reader.utils;

import o.TooltipCompat;

public final class BookKeysOptimizerTask implements Runnable {

    private BookKeysOptimizer optimizer;


    public BookKeysOptimizerTask(BookKeysOptimizer optimizer) {
        this.optimizer = optimizer;
    }

    @Override
    public final void run() {
        TooltipCompat.getDefaultImpl(BookKeysOptimizer.getAppContext(optimizer));
        synchronized (this) {
            optimizer.status = 2;
        }
    }

}
