/*
 * A Runnable that unpacks a position and a PatternsCompat.asBinder from a Pair and hands both to
 * asBinder on the callback's outer instance's asInterface.
 */
package o;

public final class PathParser implements Runnable {
    public final compositeColors.asBinder asBinder;
    public final android.util.Pair getDefaultImpl;

    public PathParser(compositeColors.asBinder callback, android.util.Pair pair) {
        this.asBinder = callback;
        this.getDefaultImpl = pair;
    }

    @Override
    public final void run() {
        compositeColors.asBinder callback = this.asBinder;
        android.util.Pair pair = this.getDefaultImpl;
        // pair.first must be a non-null Integer and pair.second a PatternsCompat.asBinder, or the
        // unboxing or the cast throws.
        callback.this$0.asInterface.asBinder(((Integer) pair.first).intValue(), (PatternsCompat.asBinder) pair.second);
    }
}
