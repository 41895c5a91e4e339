/*
 * Carries four callbacks across a Binder connection: start, progress, audio bytes and errors, each
 * tagged with a string. A sender gets an IValnoTraVoiceCallback from asInterface and calls it. For
 * a remote binder, the Proxy packs the interface token and arguments into a parcel and transacts
 * with codes 1 to 4. On the receiving side, Stub.onTransact checks the token, reads the arguments
 * back in the same order, calls the matching abstract method and writes a no-exception reply.
 * Every call waits for that reply, and the proxy rethrows any exception the receiver reported.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback interface. Both sides must use the same descriptor string and the same
 * transaction codes, 1 to 4.
 */
public interface IValnoTraVoiceCallback extends IInterface {

    /**
     * Receivers extend Stub and implement the four methods; for each incoming remote call the
     * Binder framework calls onTransact on a binder thread.
     */
    public static abstract class Stub extends Binder implements IValnoTraVoiceCallback {

        static final class Proxy implements IValnoTraVoiceCallback {
            /**
             * The binder of the other side; all four calls are sent through it.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Returns the remote binder, not the proxy, so passing the result to asInterface again
             * gives a new Proxy around the same binder.
             */
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Arguments are written in the order the stub reads them. Both parcels are recycled
             * even when transact or readException throws.
             */
            public final void onProgress(String str, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.valnotra.voice.IValnoTraVoiceCallback");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    // Flag 0 makes the call synchronous: transact returns once the stub has filled
                    // obtain2.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Reads the reply header the stub wrote; if the receiver reported an
                    // exception, it is thrown here in the caller.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onAudio(String str, byte[] bArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.valnotra.voice.IValnoTraVoiceCallback");
                    obtain.writeString(str);
                    // A null array is written as length -1, and createByteArray on the stub side
                    // turns that back into null.
                    obtain.writeByteArray(bArr);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onStart(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.valnotra.voice.IValnoTraVoiceCallback");
                    obtain.writeString(str);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onError(String str, int i, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.valnotra.voice.IValnoTraVoiceCallback");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor, which is what lets queryLocalInterface
            // in asInterface find it when both sides share a process.
            attachInterface(this, "com.valnotra.voice.IValnoTraVoiceCallback");
        }

        /**
         * A null binder gives null. A same-process object is returned directly. Anything else is
         * wrapped in a Proxy.
         */
        public static IValnoTraVoiceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.valnotra.voice.IValnoTraVoiceCallback");
            // A local interface of some other type also falls back to a Proxy instead of failing
            // on the cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IValnoTraVoiceCallback)) {
                return new Proxy(iBinder);
            }
            return (IValnoTraVoiceCallback) queryLocalInterface;
        }

        /**
         * Codes from 1 through 0x00FFFFFF are user calls, so the caller's interface token is
         * checked first. 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the
         * descriptor.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i > 0 && i <= 16777215) {
                parcel.enforceInterface("com.valnotra.voice.IValnoTraVoiceCallback");
            }
            if (i == 1598968902) {
                parcel2.writeString("com.valnotra.voice.IValnoTraVoiceCallback");
                return true;
            } else if (i == 1) {
                // Values are read in the same order the proxy wrote them. Changing one side alone
                // corrupts every field after it.
                onProgress(parcel.readString(), parcel.readInt());
                // This is the header the proxy's readException reads back before returning
                // normally.
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                onAudio(parcel.readString(), parcel.createByteArray());
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                onStart(parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 4) {
                // Codes this interface does not know fall back to the default Binder handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Reads string, int, string, matching the order in which the proxy's onError
                // writes them.
                onError(parcel.readString(), parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * When asInterface returned the local object, these methods run directly on the caller's
     * thread with no parceling.
     */
    void onAudio(String str, byte[] bArr) throws RemoteException;

    void onError(String str, int i, String str2) throws RemoteException;

    void onProgress(String str, int i) throws RemoteException;

    void onStart(String str) throws RemoteException;
}
