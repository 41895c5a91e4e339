/*
 * Receives incoming Binder transactions for the update-service callback interface and routes them
 * to dispatchTransaction. The constructor attaches this object under the callback descriptor, so a
 * local queryLocalInterface call returns it directly. onTransact checks that descriptor on each
 * user-range call before dispatching.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppUpdateCallbackBinder extends Binder implements IInterface {
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction code are handled by Binder itself
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System-range codes that Binder does not handle also reach this call, without the
        // descriptor check.
        return dispatchTransaction(code, data);
    }

    protected boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        throw null;
    }

    public final IBinder asBinder() {
        return this;
    }

    protected AppUpdateCallbackBinder() {
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }
}
