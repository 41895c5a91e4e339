/*
 * Binder callback interface that reports success or error, each with a Bundle payload.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BillingCallback extends IInterface {

    void onSuccess(Bundle bundle) throws RemoteException;

    void onError(Bundle bundle) throws RemoteException;
}
