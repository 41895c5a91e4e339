/*
 * Forwards the popup's action to ParcelImpl.onMoreAction for the fragment it was created with.
 */
package o;

public final class ParcelImpl$asBinder implements LibraryMorePopup.OnActionListener {
    private ParcelImpl parcel;

    ParcelImpl$asBinder(ParcelImpl parcelImpl) {
        this.parcel = parcelImpl;
    }

    @Override
    public final void onAction() {
        ParcelImpl.onMoreAction(this.parcel);
    }
}
