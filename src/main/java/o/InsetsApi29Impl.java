/*
 * On run, unpacks the pair into an int and a PatternsCompat.asBinder and passes them, with the
 * stored buildShortClassTag payload, to onTransact on the asInterface reached through the
 * callback's this$0. A null or mistyped first element fails only when run executes, not at
 * construction.
 */
package o;

public final class InsetsApi29Impl implements Runnable {
    public final android.util.Pair onTransact;
    public final compositeColors.asBinder e1;
    public final buildShortClassTag asBinder;

    @Override // java.lang.Runnable
    public final void run() {
        compositeColors.asBinder callback = this.e1;
        android.util.Pair pair = this.onTransact;
        buildShortClassTag payload = this.asBinder;

        callback.this$0.asInterface.onTransact(((Integer) pair.first).intValue(), (PatternsCompat.asBinder) pair.second, payload);
    }

    public InsetsApi29Impl(compositeColors.asBinder callback, android.util.Pair pair, buildShortClassTag payload) {
        this.e1 = callback;
        this.onTransact = pair;
        this.asBinder = payload;
    }
}
