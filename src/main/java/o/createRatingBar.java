/*
 * Function that casts its argument to constrain.getDefaultImpl, throwing ClassCastException for
 * any other type, and returns createImageView$asInterface.getDefaultImpl() whatever the argument.
 */
package o;

public final class createRatingBar implements getOnPerformSearch {
    @Override // o.getOnPerformSearch
    public final Object invoke(Object obj) {
        constrain.getDefaultImpl item = (constrain.getDefaultImpl) obj;
        return createImageView$asInterface.getDefaultImpl();
    }
}
