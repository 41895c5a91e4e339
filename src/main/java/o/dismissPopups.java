/*
 * Two-argument function that ignores its first argument and returns the unwrapped form of the
 * second, which must be an updateStatusGuardColor.
 */
package o;

public final class dismissPopups implements getBook {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return updateStatusGuardColor.unwrap((updateStatusGuardColor) arg2);
    }
}
