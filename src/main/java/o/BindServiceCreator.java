/*
 * Rebuilds a bindService from a parcel. It reads a PendingIntent with
 * RedeemCouponErrorHandlerRestError's class loader, then an int that becomes true when nonzero.
 */
package o;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class BindServiceCreator implements Parcelable.Creator {
    BindServiceCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new RedeemCouponErrorHandlerRestError[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two reads happen in argument order, so the parcel must hold the PendingIntent before
        // the int.
        return new bindService((PendingIntent) parcel.readParcelable(RedeemCouponErrorHandlerRestError.class.getClassLoader()), parcel.readInt() != 0);
    }
}
