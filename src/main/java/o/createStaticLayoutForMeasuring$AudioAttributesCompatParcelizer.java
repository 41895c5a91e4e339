/*
 * Singleton function that reads the RemoteActionCompatParcelizer() snapshot of a valueOf and
 * returns that snapshot's onTransact applied to setDrawParams.ParcelableVolumeInfo().
 */
package o;

final class createStaticLayoutForMeasuring$AudioAttributesCompatParcelizer extends accessgetBookshelfp implements getOnPerformSearch {
    public static final createStaticLayoutForMeasuring$AudioAttributesCompatParcelizer INSTANCE = new createStaticLayoutForMeasuring$AudioAttributesCompatParcelizer();

    @Override // o.getOnPerformSearch
    public final Object invoke(Object obj) {
        // A non-valueOf argument makes the cast throw ClassCastException.
        snapshot current = ((valueOf) obj).RemoteActionCompatParcelizer();
        setDrawParams companion = setDrawParams.onTransact_3;
        return current.onTransact(setDrawParams.ParcelableVolumeInfo());
    }

    createStaticLayoutForMeasuring$AudioAttributesCompatParcelizer() {
        super(1);
    }
}
