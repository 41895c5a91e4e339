package o;

import android.view.MotionEvent;

final class MotionEventPositions {
    public static final MotionEventPositions INSTANCE = new MotionEventPositions();

    private MotionEventPositions() {
    }

    // Packs the raw x and y float bits into the high and low halves of one long.
    public static long packPointerCoords(MotionEvent motionEvent, int i) {
        // Masking y to 32 bits stops a negative y's sign extension from overwriting x's bits.
        return Offsets.of((((long) Float.floatToRawIntBits(motionEvent.getRawX(i))) << 32) | (Float.floatToRawIntBits(motionEvent.getRawY(i)) & 4294967295L));
    }
}
