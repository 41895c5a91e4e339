/*
 * When run, calls onTransact on the initial-positions object with 24, 7 and
 * calculateSpeedPerPixel.MediaMetadataCompat, then passes that same value and a new empty
 * ArrayList to the fill target's getDefaultImpl.
 */
package o;

import java.util.ArrayList;

public final class findReferenceChild implements Runnable {
    private collectInitialPrefetchPositions initialPositions;
    private fill fillTarget;

    @Override
    public final void run() {
        this.initialPositions.onTransact(24, 7, calculateSpeedPerPixel.MediaMetadataCompat);
        this.fillTarget.getDefaultImpl(calculateSpeedPerPixel.MediaMetadataCompat, new ArrayList<>());
    }

    public findReferenceChild(collectInitialPrefetchPositions initialPositions, fill fillTarget) {
        this.initialPositions = initialPositions;
        this.fillTarget = fillTarget;
    }
}
