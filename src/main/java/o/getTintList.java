/*
 * Returns getPorterDuffColorFilter.e1.getDefaultImpl() with an unchecked cast to
 * AppCompatCheckedTextView of the caller's element type E.
 */
package o;

public final class getTintList {
    public static final <E> AppCompatCheckedTextView<E> getDefaultBinder() {
        getPorterDuffColorFilter.e1 companion = getPorterDuffColorFilter.asBinder;
        return (AppCompatCheckedTextView<E>) getPorterDuffColorFilter.e1.getDefaultImpl();
    }
}
