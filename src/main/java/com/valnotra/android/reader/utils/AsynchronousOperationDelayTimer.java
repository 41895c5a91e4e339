/*
 * Lets an action through at most once per second: a check passes only when 1000 ms have elapsed
 * since the last check that passed.
 */
package com.valnotra.android.reader.utils;

public class AsynchronousOperationDelayTimer {

    /**
     * Zero makes the first check pass.
     */
    private long lastRunTimeMillis = 0;

    public final boolean isDelayElapsed() {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean isElapsed = false;
        isElapsed = (currentTimeMillis - lastRunTimeMillis >= 1000);
        if (isElapsed) {
            lastRunTimeMillis = currentTimeMillis;
        }
        return isElapsed;
    }

}
