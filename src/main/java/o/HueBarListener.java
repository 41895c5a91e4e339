package o;

/**
 * Sends hue values from the hue bar to the square view.
 */
public final class HueBarListener implements clearOldPosition.asInterface {
    final addFlags squareView;

    HueBarListener(addFlags addflags) {
        this.squareView = addflags;
    }

    @Override // o.clearOldPosition.asInterface
    public final void asBinder(float f) {
        ((addFlags) this.squareView).setHue(f);
    }
}
