/*
 * Binder interface with two calls, each taking a name and a Bundle of extras and reporting back
 * through an UpdateRequestCallback.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {
    void requestInfo(String name, Bundle extras, UpdateRequestCallback callback) throws RemoteException;

    void requestCompletion(String name, Bundle extras, UpdateRequestCallback callback) throws RemoteException;
}
