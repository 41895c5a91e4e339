/*
 * Defines a Binder IPC contract with a single call that passes an array of table names to
 * invalidate, plus the matching Stub and Proxy. A local implementation extends Stub, which
 * registers itself under DESCRIPTOR. fromBinder hands back that local object directly when the
 * binder lives in the same process, and otherwise wraps the binder in a Proxy. Proxy writes the
 * interface token and the array into a parcel and sends transaction code 1 one-way.
 * Stub.onTransact checks the token, reads the array back and calls invalidateTables.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    /**
     * Both sides use this string: the token Proxy writes must match what Stub enforces, or
     * enforceInterface throws a SecurityException.
     */
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void invalidateTables(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMultiInstanceInvalidationCallback fromBinder(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IMultiInstanceInvalidationCallback ? (IMultiInstanceInvalidationCallback) iin : new Proxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in the user range up to IBinder.LAST_CALL_TRANSACTION (0xFFFFFF) are
            // token-checked, so INTERFACE_TRANSACTION is answered without one.
            if (code > 0 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // A null array written by the caller arrives here as null.
                this.invalidateTables(data.createStringArray());
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        static final class Proxy implements IMultiInstanceInvalidationCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void invalidateTables(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(tables);
                    // one-way call, no reply parcel
                    this.remote.transact(1, _data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }

            }
        }
    }
}
