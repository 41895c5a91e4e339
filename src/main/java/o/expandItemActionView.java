/*
 * Unboxes a Long argument and passes its value to a static converter.
 */
package o;

public final class expandItemActionView implements getOnPerformSearch {
    @Override
    public final Object invoke(Object obj) {
        return BaseMenuPresenter.asBinder(((Long) obj).longValue());
    }
}
