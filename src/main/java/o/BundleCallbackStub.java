/*
 * Unmarshals incoming binder transactions that carry an optional Bundle and routes them to the
 * BundleReceiver callbacks. Code 3 goes to onBundleUpdate, code 2 to onBundleResult, and any other
 * code returns false as unhandled.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub
extends BinderStub
implements BundleReceiver {
    @Override
    protected final boolean onTransact(int n, Parcel parcel) throws RemoteException {
        Bundle bundle = null;
        Bundle bundle2 = null;
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                bundle = bundle2;
                // A nonzero int means a Bundle follows; zero leaves it null, so either callback
                // may receive null.
                if (parcel.readInt() != 0) {
                    bundle = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                }
                ParcelChecks.finishRead(parcel);
                onBundleUpdate(bundle);
                return true;
            }
            case 2: 
        }
        Bundle bundle3 = bundle;
        if (parcel.readInt() != 0) {
            bundle3 = Bundle.CREATOR.createFromParcel(parcel);
        }
        ParcelChecks.finishRead(parcel);
        this.onBundleResult(bundle3);
        return true;
    }
}
