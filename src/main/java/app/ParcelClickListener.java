/*
 * Click listener that forwards any click to ParcelImpl.onTransact for the parcel it was created
 * with.
 */
package app;

import android.view.View;

import o.ParcelImpl;

public final class ParcelClickListener implements View.OnClickListener {
    private ParcelImpl parcel;

    public ParcelClickListener(ParcelImpl parcelImpl) {
        this.parcel = parcelImpl;
    }

    @Override
    public final void onClick(View view) {
        ParcelImpl.onTransact(this.parcel);
    }
}
