/*
 * Draws up to four EdgeEffects and reports when any of them still needs drawing. asBinder passes
 * the key's packed value to state and calls key.getDefaultImpl() first. Then, for each edge
 * enabled in edges, it rotates the canvas by 270, 0, 90 or 180 degrees, moves it by offsets taken
 * from the key's packed value and from insets mapped through mapper, and draws the effect. If any
 * EdgeEffect.draw returns true, state.asBinder() is called once at the end.
 */
package o;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class scheduleNext extends getDropDownViewTheme implements getLayoutDimension {
    private final setSupportProgressBarIndeterminateVisibility state;
    private final run edges;
    private final onWindowVisibilityChanged mapper;

    public scheduleNext(TintContextWrapper wrapper, setSupportProgressBarIndeterminateVisibility state, run edges, onWindowVisibilityChanged mapper) {
        this.state = state;
        this.edges = edges;
        this.mapper = mapper;
        asInterface(wrapper);
    }

    @Override
    public final void asBinder(generateCacheKey key) {
        this.state.onTransact(key.IconCompatParcelizer());
        // When onTouchObserved.write accepts the value, only key.getDefaultImpl() runs and no edge
        // effect is drawn or checked.
        if (onTouchObserved.write(key.IconCompatParcelizer())) {
            key.getDefaultImpl();
            return;
        }
        key.getDefaultImpl();
        this.state.asInterface().asBinder();
        Canvas canvas = toGlobalMotionEvent.asInterface(key.onTransact().asInterface());
        // z collects whether any edge's draw returned true; z2 is only used by the 90-degree
        // branch to compute the same OR.
        boolean z = false;
        boolean z2 = true;
        // Offsets are packed as two floats in one long: x in the high 32 bits, y in the low 32 bits.
        if (this.edges.MediaBrowserCompatCustomActionResultReceiver()) {
            EdgeEffect topStart = this.edges.getTopStart();
            ResourceManagerInternalResourceManagerHooks hooks = (ResourceManagerInternalResourceManagerHooks) key;
            // The 270-degree edge moves by the negated second, low half of the packed value on x
            // and by the converted mapper inset on y.
            float f = -Float.intBitsToFloat((int) (hooks.IconCompatParcelizer() & 4294967295L));
            float f2 = hooks.toPx(this.mapper.onTransact(hooks.asBinder()));
            z = drawEdge(270.0f, setOnFitSystemWindowsListener.asBinder((((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & Float.floatToRawIntBits(f2))), topStart, canvas);
        }
        if (this.edges.MediaDescriptionCompat()) {
            EdgeEffect effect = this.edges.AudioAttributesCompatParcelizer();
            ResourceManagerInternalResourceManagerHooks hooks2 = (ResourceManagerInternalResourceManagerHooks) key;
            float f3 = hooks2.toPx(this.mapper.onTransact());
            long floatToRawIntBits = ((long) Float.floatToRawIntBits(0.0f)) << 32;
            if (drawEdge(0.0f, setOnFitSystemWindowsListener.asBinder(floatToRawIntBits | (Float.floatToRawIntBits(f3) & 4294967295L)), effect, canvas) || z) {
                z = true;
            }
        }
        if (this.edges.RatingCompat()) {
            EdgeEffect effect = this.edges.RemoteActionCompatParcelizer();
            ResourceManagerInternalResourceManagerHooks hooks3 = (ResourceManagerInternalResourceManagerHooks) key;
            // The first half goes through onAddClicked.getDefaultImpl to an int before being
            // negated, whereas the 180-degree edge uses it as a float.
            int rounded = onAddClicked.getDefaultImpl(Float.intBitsToFloat((int) (hooks3.IconCompatParcelizer() >> 32)));
            float f4 = hooks3.toPx(this.mapper.asBinder(hooks3.asBinder()));
            long floatToRawIntBits2 = ((long) Float.floatToRawIntBits(0.0f)) << 32;
            if (!drawEdge(90.0f, setOnFitSystemWindowsListener.asBinder(floatToRawIntBits2 | (Float.floatToRawIntBits(-((float) rounded) + f4) & 4294967295L)), effect, canvas) && !z) {
                z2 = false;
            }
            z = z2;
        }
        if (this.edges.IconCompatParcelizer()) {
            EdgeEffect effect = this.edges.onTransact();
            ResourceManagerInternalResourceManagerHooks hooks4 = (ResourceManagerInternalResourceManagerHooks) key;
            float inset = hooks4.toPx(this.mapper.asInterface());
            float f5 = -Float.intBitsToFloat((int) (hooks4.IconCompatParcelizer() >> 32));
            float f6 = -Float.intBitsToFloat((int) (hooks4.IconCompatParcelizer() & 4294967295L));
            // Example with halves 100 and 50 and an inset of 8: the canvas is rotated 180 degrees
            // and translated by (-100, -42).
            if (drawEdge(180.0f, setOnFitSystemWindowsListener.asBinder((((long) Float.floatToRawIntBits(f5)) << 32) | (4294967295L & Float.floatToRawIntBits(f6 + inset))), effect, canvas) || z) {
                z = true;
            }
        }
        if (z) {
            this.state.asBinder();
        }
    }

    // Draws one edge effect after rotating and moving the canvas into place.
    private static boolean drawEdge(float f, long j, EdgeEffect edgeEffect, Canvas canvas) {
        // Rotation comes before translation, so the offset is in rotated coordinates, and
        // restoreToCount undoes both so each edge starts from the unrotated canvas. The result is
        // the return value of draw, which is true while the effect still needs further frames.
        int save = canvas.save();
        canvas.rotate(f);
        canvas.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }
}
