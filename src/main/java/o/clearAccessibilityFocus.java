/*
 * Implements isSupportedActivity.read: asBinder returns whatever calling read with the given value
 * on the given listViewCompat returns. The constructor stores a setDeclineButtonColorHint.
 */
package o;

public final class clearAccessibilityFocus implements isSupportedActivity.read {
    public final setDeclineButtonColorHint delegate;

    public clearAccessibilityFocus(setDeclineButtonColorHint setdeclinebuttoncolorhint) {
        this.delegate = setdeclinebuttoncolorhint;
    }

    @Override
    public final Object asBinder(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer value, int i) {
        return listViewCompat.read(value);
    }
}
