/*
 * Passes a pair to the asInterface object reached through the callback's this$0. first is unboxed
 * from Integer to int and second is cast to PatternsCompat.asBinder. A null first throws
 * NullPointerException and a wrong type throws ClassCastException, but only when run executes.
 */
package o;

public final class Insets implements Runnable {
    public final compositeColors.asBinder asBinder;
    public final android.util.Pair asInterface;

    @Override // java.lang.Runnable
    public final void run() {
        compositeColors.asBinder callback = this.asBinder;

        callback.this$0.asInterface.onTransact(((Integer) this.asInterface.first).intValue(), (PatternsCompat.asBinder) this.asInterface.second);
    }

    public Insets(compositeColors.asBinder callback, android.util.Pair pair) {
        this.asBinder = callback;
        this.asInterface = pair;
    }
}
