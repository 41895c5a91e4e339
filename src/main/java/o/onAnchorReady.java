/*
 * Runnable that resets the owner's asInterface value to 0, then passes that value with 24 and a
 * shared constant to a helper before handing the same constant to the owner.
 */
package o;

public final class onAnchorReady implements Runnable {
    private resolveIsInfinite getDefaultImpl;

    public onAnchorReady(resolveIsInfinite owner) {
        this.getDefaultImpl = owner;
    }

    @Override
    public final void run() {
        resolveIsInfinite owner = this.getDefaultImpl;
        owner.asInterface.setValue(0);
        collectInitialPrefetchPositions.access$3300(owner.asInterface, 24, calculateSpeedPerPixel.MediaMetadataCompat);
        owner.getDefaultImpl(calculateSpeedPerPixel.MediaMetadataCompat);
    }
}
