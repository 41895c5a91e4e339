/*
 * Carries one batch of pointer data with its timestamp and the source MotionEvent. The list is
 * stored as passed in. After clearEvent, getMotionEvent returns null.
 */
package o;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEventBatch {
    private final long timestamp;
    private MotionEvent motionEvent;
    private final List<PointerEventData> pointers;

    public PointerEventBatch(long j, List<PointerEventData> list, MotionEvent motionEvent) {
        this.timestamp = j;
        this.pointers = list;
        this.motionEvent = motionEvent;
    }

    public final List<PointerEventData> getPointers() {
        return this.pointers;
    }

    public final MotionEvent getMotionEvent() {
        return this.motionEvent;
    }

    public final void clearEvent() {
        this.motionEvent = null;
    }
}
