/*
 * Adapts a one-argument function into a call to AppCompatDelegateSerialExecutor.getDefaultImpl
 * with the two stored values; the argument is cast to Throwable and otherwise ignored, so anything
 * that is neither null nor a Throwable throws ClassCastException.
 */
package o;

public final class execute
implements getOnPerformSearch {
    public final verifyNotNull firstArg;
    public final AppCompatViewInflater secondArg;

    public execute(verifyNotNull firstArg, AppCompatViewInflater secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object object) {
        verifyNotNull firstArg = this.firstArg;
        AppCompatViewInflater secondArg = this.secondArg;
        Throwable throwable = (Throwable)object;
        return AppCompatDelegateSerialExecutor.getDefaultImpl(firstArg, secondArg);
    }
}
