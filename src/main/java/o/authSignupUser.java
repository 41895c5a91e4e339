/*
 * Binder interface with one remote call that takes a String, a Bundle and a
 * getAppUpdateInformation callback.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface authSignupUser extends IInterface {
    void asBinder(String str, Bundle bundle, getAppUpdateInformation appUpdateInformation) throws RemoteException;
}
