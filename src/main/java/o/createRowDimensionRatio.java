/*
 * Ignores its first argument after the cast and returns Debug.asInterface of the second, cast to
 * getDebugName.
 */
package o;

public final class createRowDimensionRatio implements getBook {
    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        AppCompatSpinnerApi23Impl impl = (AppCompatSpinnerApi23Impl) obj;
        return Debug.asInterface((getDebugName) obj2);
    }
}
