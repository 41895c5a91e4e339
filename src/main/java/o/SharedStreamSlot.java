/*
 * A per-collector slot in a SharedStreamImpl: tryAllocate claims it by recording the stream's slot
 * index, and takeRequests frees it and returns the suspensions that the stream releases for that
 * index.
 */
package o;

import kotlin.Unit;

public final class SharedStreamSlot extends StreamSlot {
    public Suspension<? super Unit> continuation;
    public long pendingId = -1;

    @Override // o.StreamSlot
    public final Suspension[] takeRequests(Object obj) {
        return drain((SharedStreamImpl) obj);
    }

    @Override // o.StreamSlot
    public final boolean tryAllocate(Object obj) {
        return claim((SharedStreamImpl) obj);
    }

    private boolean claim(SharedStreamImpl<?> stream) {
        // A non-negative pendingId means the slot is in use, so a second claim fails until drain
        // resets it to -1.
        if (this.pendingId >= 0) {
            return false;
        }
        this.pendingId = stream.slotIndex();
        return true;
    }

    private Suspension<Unit>[] drain(SharedStreamImpl<?> stream) {
        long j = this.pendingId;
        // The slot is cleared before the stream releases the old index, so the slot can be claimed
        // again.
        this.pendingId = -1L;
        this.continuation = null;
        return stream.releaseSlot(j);
    }
}
