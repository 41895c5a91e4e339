/*
 * SafeContinuationBase over a ContinuationDelegate whose handleException returns false for every
 * throwable.
 */
package o;

public final class DelegatingSafeContinuation extends SafeContinuationBase {
    @Override
    public final boolean handleException(Throwable th) {
        return false;
    }

    public DelegatingSafeContinuation(ContinuationDelegate continuationDelegate) {
        super(continuationDelegate);
    }
}
