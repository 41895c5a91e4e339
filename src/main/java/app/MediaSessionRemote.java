/*
 * A Binder interface for a media session under the descriptor
 * android.support.v4.media.session.IMediaSession, with callback registration and several getters.
 * Stub is the receiving side: onTransact checks the interface token, sends each transaction code
 * to the matching method, and writes a no-exception marker before any result. Proxy is the calling
 * side: each method writes the token and arguments into pooled Parcels, transacts with the same
 * code, then reads the marker and the result. Nullable objects travel as an int flag, 1 or 0,
 * followed by the value when present, so both sides must agree on codes and order.
 */
package app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaSessionRemote extends IInterface {
    boolean isEnabled() throws RemoteException;

    int getSecondaryMode() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    void unregisterCallback(SessionCallback callback) throws RemoteException;

    void registerCallback(SessionCallback callback) throws RemoteException;

    int getPrimaryMode() throws RemoteException;

    SessionState getSessionState() throws RemoteException;

    abstract class Stub extends Binder implements MediaSessionRemote {
        public Stub() {
            // Registering under the descriptor lets fromBinder return this object directly in the
            // same process instead of wrapping it in a Proxy.
            attachInterface(this, "android.support.v4.media.session.IMediaSession");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Always null, so every Proxy method reads the reply itself, even when transact returns
         * false.
         */
        public static MediaSessionRemote getFallback() {
            return null;
        }

        /**
         * Codes are 3 register, 4 unregister, 28 session state, 37 primary mode, 45 enabled, 47
         * secondary mode and 50 extras. Code 1598968902 is answered with the descriptor string and
         * no token check, and any other code goes to Binder.onTransact.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 3) {
                parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                // The callback arrives as a strong binder and is turned back into a
                // SessionCallback before being passed on.
                registerCallback(SessionCallback.Stub.fromBinder(parcel.readStrongBinder()));
                // The no-exception marker must come before any result, because Proxy calls
                // readException before reading values.
                parcel2.writeNoException();
                return true;
            } else if (i == 4) {
                parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                unregisterCallback(SessionCallback.Stub.fromBinder(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            } else if (i != 28) {
                if (i == 37) {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                    int primaryMode = getPrimaryMode();
                    parcel2.writeNoException();
                    parcel2.writeInt(primaryMode);
                    return true;
                } else if (i == 45) {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                    boolean enabled = isEnabled();
                    parcel2.writeNoException();
                    // The boolean is sent as 1 or 0. The Proxy treats any nonzero int as true.
                    parcel2.writeInt(enabled ? 1 : 0);
                    return true;
                } else if (i == 47) {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                    int secondaryMode = getSecondaryMode();
                    parcel2.writeNoException();
                    parcel2.writeInt(secondaryMode);
                    return true;
                } else if (i != 50) {
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString("android.support.v4.media.session.IMediaSession");
                    return true;
                } else {
                    parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                    Bundle extras = getExtras();
                    parcel2.writeNoException();
                    // Null extras are written as a lone 0. Otherwise a 1 is followed by the
                    // bundle, the layout that Proxy.getExtras reads back.
                    if (extras != null) {
                        parcel2.writeInt(1);
                        extras.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
            } else {
                parcel.enforceInterface("android.support.v4.media.session.IMediaSession");
                SessionState state = getSessionState();
                parcel2.writeNoException();
                // Same flag-then-value layout for the session state, so a null state costs only
                // the 0.
                if (state != null) {
                    parcel2.writeInt(1);
                    state.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            }
        }

        /**
         * A null binder gives null. A MediaSessionRemote found locally under the descriptor is
         * returned directly, and any other binder is wrapped in a Proxy that sends calls across.
         */
        public static MediaSessionRemote fromBinder(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MediaSessionRemote)) {
                return new Proxy(iBinder);
            }
            return (MediaSessionRemote) queryLocalInterface;
        }

        /**
         * Calling-side implementation. Each method uses the transaction code that Stub.onTransact
         * dispatches on, and writes the same descriptor token that it enforces.
         */
        static final class Proxy implements MediaSessionRemote {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void registerCallback(SessionCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder instead of failing here.
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // A fallback is used only when transact returns false and one exists.
                    // Otherwise readException rethrows any exception the other side wrote.
                    if (this.remote.transact(3, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                    } else {
                        getFallback().registerCallback(callback);
                    }
                } finally {
                    // Both parcels are recycled in finally on every path, including early returns
                    // and exceptions, so neither may be kept past the call.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void unregisterCallback(SessionCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(4, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                    } else {
                        getFallback().unregisterCallback(callback);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final SessionState getSessionState() throws RemoteException {
                SessionState state;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    if (this.remote.transact(28, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                        // A flag of 0 means the other side sent null. Any other value means a
                        // SessionState follows, read with its CREATOR.
                        if (obtain2.readInt() != 0) {
                            state = SessionState.CREATOR.createFromParcel(obtain2);
                        } else {
                            state = null;
                        }
                    } else {
                        state = getFallback().getSessionState();
                    }
                    return state;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // The same test as the other methods, inverted: delegate only when transact
                    // fails and a fallback exists.
                    if (!this.remote.transact(45, obtain, obtain2, 0) && getFallback() != null) {
                        return getFallback().isEnabled();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final int getPrimaryMode() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    if (this.remote.transact(37, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                        // The int result is read only after readException has confirmed no error
                        // was written.
                        return obtain2.readInt();
                    }
                    return getFallback().getPrimaryMode();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final int getSecondaryMode() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    if (this.remote.transact(47, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                        return obtain2.readInt();
                    }
                    return getFallback().getSecondaryMode();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final Bundle getExtras() throws RemoteException {
                Bundle bundle;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    if (this.remote.transact(50, obtain, obtain2, 0) || getFallback() == null) {
                        obtain2.readException();
                        // Mirrors Stub's extras layout: a 0 gives null, and any other flag reads a
                        // Bundle with Bundle.CREATOR.
                        if (obtain2.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(obtain2);
                        } else {
                            bundle = null;
                        }
                    } else {
                        bundle = getFallback().getExtras();
                    }
                    return bundle;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
