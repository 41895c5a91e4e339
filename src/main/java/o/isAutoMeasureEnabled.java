/*
 * Runnable that, when executed, reports one fixed outcome to two receivers. First the collector
 * gets codes 24 and 9 with calculateSpeedPerPixel.MediaMetadataCompat, and only then the listener
 * gets onPurchasesUpdated with that same value and zzco.zzl().
 */
package o;

import com.google.android.gms.internal.play_billing.zzco;

public final class isAutoMeasureEnabled implements Runnable {
    private collectInitialPrefetchPositions collector;
    private findOnePartiallyOrCompletelyInvisibleChild listener;

    @Override // java.lang.Runnable
    public final void run() {
        collectInitialPrefetchPositions collectinitialprefetchpositions = this.collector;
        findOnePartiallyOrCompletelyInvisibleChild findonepartiallyorcompletelyinvisiblechild = this.listener;
        collectinitialprefetchpositions.onTransact(24, 9, calculateSpeedPerPixel.MediaMetadataCompat);
        findonepartiallyorcompletelyinvisiblechild.onPurchasesUpdated(calculateSpeedPerPixel.MediaMetadataCompat, zzco.zzl());
    }

    /**
     * Both references are stored as given with no null check, so a null argument only fails later,
     * when run dereferences it.
     */
    public isAutoMeasureEnabled(collectInitialPrefetchPositions collectinitialprefetchpositions, findOnePartiallyOrCompletelyInvisibleChild findonepartiallyorcompletelyinvisiblechild) {
        this.collector = collectinitialprefetchpositions;
        this.listener = findonepartiallyorcompletelyinvisiblechild;
    }
}
