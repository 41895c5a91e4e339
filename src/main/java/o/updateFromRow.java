/*
 * Casts the receiver (which must be an AppCompatSpinnerApi23Impl), then returns Debug.asInterface
 * of the argument cast to setHorizontalWeight.
 */
package o;

public final class updateFromRow implements getBook {
    @Override
    public final Object invoke(Object receiver, Object argument) {
        AppCompatSpinnerApi23Impl impl = (AppCompatSpinnerApi23Impl) receiver;
        return Debug.asInterface((setHorizontalWeight) argument);
    }
}
