package o;

/**
 * Casts both arguments and returns Debug.asInterface applied to the second.
 */
public final class chooseSubject implements getBook {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppCompatSpinnerApi23Impl spinnerImpl = (AppCompatSpinnerApi23Impl) obj;
        return Debug.asInterface((isRtl) obj2);
    }
}
