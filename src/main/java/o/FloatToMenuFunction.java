/*
 * Casts its argument to Float, ignores the value, and returns PresenterDefaults.getDefault().
 */
package o;

public final class FloatToMenuFunction implements SingleArgFunction {
    @Override // o.SingleArgFunction
    public final Object invoke(Object obj) {
        Float value = (Float) obj;
        return PresenterDefaults.getDefault();
    }
}
