/*
 * Casts its argument to constrain.getDefaultImpl, ignores it, and returns
 * createMultiAutoCompleteTextView.asBinder().
 */
package o;

public final class createTextView implements getOnPerformSearch<Object, Object> {
    @Override
    public final Object invoke(final Object value) {
        final constrain.getDefaultImpl receiver = (constrain.getDefaultImpl) value;
        return createMultiAutoCompleteTextView.asBinder();
    }
}
