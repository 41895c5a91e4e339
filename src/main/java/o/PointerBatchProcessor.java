/*
 * Turns a batch of pointer events into pointer changes, hit-tests the layout tree for them, and
 * dispatches the changes along the recorded hit paths. If no pointer is or was pressed,
 * processBatch hit-tests every change; otherwise it tests only changes that just went down. It
 * records each non-empty hit list by pointer id, dispatches, and packs three flags into its
 * result. The processing flag blocks re-entry: a nested processBatch returns all-false, and a
 * nested processCancel does nothing. hitResults is reused across calls and cleared after each
 * recorded path.
 */
package o;

import java.util.Collection;
import java.util.List;

public final class PointerBatchProcessor {
    private final LayoutTreeNode rootNode;
    private boolean processing;
    private final HitPathRegistry hitPathTracker;
    private final PointerChangeProducer changeProducer = new PointerChangeProducer();
    private final HitResultList hitResults;

    public PointerBatchProcessor(LayoutTreeNode layoutTreeNode) {
        this.rootNode = layoutTreeNode;
        this.hitPathTracker = new HitPathRegistry(this.rootNode.getCoordinates());
        this.hitResults = new HitResultList();
    }

    public final int processBatch(PointerEventBatch batch, PositionConverter converter, boolean z) {
        boolean noPointerPressed;
        boolean anyMovementConsumed;
        boolean anyConsumed = true;
        if (this.processing) {
            return ProcessResultCodes.pack(false, false, false);
        }
        try {
            this.processing = true;
            PointerChanges changes = this.changeProducer.produce(batch, converter);
            int size = changes.getChanges().size();
            // The scan stops at the first change that is pressed now or was pressed before, and
            // sets noPointerPressed to false.
            int i = 0;
            while (true) {
                if (i >= size) {
                    noPointerPressed = true;
                    break;
                }
                PointerChangeInfo change = (PointerChangeInfo) changes.getChanges().valueAt(i);
                if (change.isPressed() || change.wasPressed()) {
                    noPointerPressed = false;
                    break;
                }
                i++;
            }
            int size2 = changes.getChanges().size();
            for (int i2 = 0; i2 < size2; i2++) {
                PointerChangeInfo change2 = (PointerChangeInfo) changes.getChanges().valueAt(i2);
                // With no pointer pressed (for example while hovering), every change gets a new
                // hit test; otherwise only changes that just went down do.
                if (noPointerPressed || PointerChangeChecks.changedToDownIgnoreConsumed(change2)) {
                    LayoutTreeNode.hitTest(this.rootNode, change2.getPosition(), this.hitResults, change2.isTouch());
                    if (!((Collection) this.hitResults).isEmpty()) {
                        // The third argument tells the tracker whether this path comes from a new
                        // press.
                        this.hitPathTracker.addHitPath(change2.getId(), (List) this.hitResults, PointerChangeChecks.changedToDownIgnoreConsumed(change2));
                        this.hitResults.clear();
                    }
                }
            }
            boolean dispatched = this.hitPathTracker.dispatchChanges(changes, z);
            // When the changes suppress movement, movement counts as not consumed and no scan is
            // made.
            if (!changes.suppressesMovement()) {
                int size3 = changes.getChanges().size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size3) {
                        anyMovementConsumed = false;
                        break;
                    }
                    PointerChangeInfo change3 = (PointerChangeInfo) changes.getChanges().valueAt(i3);
                    // Only a change whose position moved and that is consumed makes this flag
                    // true.
                    if (PointerChangeChecks.positionChangedIgnoreConsumed(change3) && change3.isConsumed()) {
                        anyMovementConsumed = true;
                        break;
                    }
                    i3++;
                }
            } else {
                anyMovementConsumed = false;
            }
            int size4 = changes.getChanges().size();
            int i4 = 0;
            // anyConsumed starts true and becomes false only if the scan finds no consumed change.
            while (true) {
                if (i4 >= size4) {
                    anyConsumed = false;
                    break;
                } else if (((PointerChangeInfo) changes.getChanges().valueAt(i4)).isConsumed()) {
                    break;
                } else {
                    i4++;
                }
            }
            return ProcessResultCodes.pack(dispatched, anyMovementConsumed, anyConsumed);
        } finally {
            // Reset in finally so an exception during conversion or dispatch does not leave every
            // later batch rejected.
            this.processing = false;
        }
    }

    public final void processCancel() {
        if (!this.processing) {
            this.changeProducer.clear();
            this.hitPathTracker.processCancel();
        }
    }

    public final void clearHitNodes() {
        this.hitPathTracker.removeDetachedNodes();
    }
}
