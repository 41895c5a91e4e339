/*
 * Ignores its first argument after the cast and returns Debug.onTransact of the second, cast to
 * getCompanionWidget.
 */
package o;

public final class createRowEquals implements getBook {
    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        AppCompatSpinnerApi23Impl impl = (AppCompatSpinnerApi23Impl) obj;
        return Debug.onTransact((getCompanionWidget) obj2);
    }
}
