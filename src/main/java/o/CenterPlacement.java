package o;

import kotlin.Unit;

/**
 * Placement callback that centres a measured child inside an outer box of the given width and
 * height.
 */
public final class CenterPlacement implements Callback {
    public final int outerWidth;
    public final Measured layout;
    public final int outerHeight;

    @Override // o.Callback
    public final Object invoke(Object obj) {
        int i = this.outerWidth;
        Measured measured = this.layout;
        int i2 = this.outerHeight;
        // Each offset is half the spare space, rounded. Example: outer width 48 and child width 30
        // gives x = 9.
        Measured.Placement.place((Measured.Placement) obj, measured, Rounding.roundToInt((i - measured.getWidth()) / 2.0f), Rounding.roundToInt((i2 - measured.getHeight()) / 2.0f));
        return Unit.INSTANCE;
    }

    public CenterPlacement(int i, Measured measured, int i2) {
        this.outerWidth = i;
        this.layout = measured;
        this.outerHeight = i2;
    }
}
