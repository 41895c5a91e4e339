/*
 * Runnable that holds a handler, a pair and three values fixed at construction and, when run,
 * passes them all in one call to a method reached through the handler.
 */
package o;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final compositeColors.asBinder handler;
    public final Pair entry;
    public final requireNonNull info;
    public final buildShortClassTag data;
    public final int extra;

    @Override
    public final void run() {
        // The pair's first element is unboxed to an int, so it must not be null, and its second
        // element is cast.
        this.handler.this$0.asInterface.asBinder(((Integer) this.entry.first).intValue(), (PatternsCompat.asBinder) this.entry.second, this.info, this.data, this.extra);
    }

    public DispatchTask(compositeColors.asBinder handler, Pair entry, requireNonNull info, buildShortClassTag data, int extra) {
        this.handler = handler;
        this.entry = entry;
        this.info = info;
        this.data = data;
        this.extra = extra;
    }
}
