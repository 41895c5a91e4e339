/*
 * Two-argument function that casts its second argument and returns the result of Debug.e1 on it.
 */
package o;

public final class getVariableValue implements getBook {
    @Override
    public final Object invoke(Object receiver, Object measure) {
        AppCompatSpinnerApi23Impl appCompatSpinnerApi23Impl = (AppCompatSpinnerApi23Impl) receiver;
        return Debug.e1((BaselineShift) measure);
    }
}
