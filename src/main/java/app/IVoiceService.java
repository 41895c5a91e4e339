/*
 * Defines a Binder IPC contract for a voice service: listing voices, synthesizing text with a
 * voice, language and rate, setting the language, stopping, and registering or unregistering
 * callbacks. Stub is the receiving side, which unpacks each transaction code into a call on the
 * implementation. Proxy is the calling side, which packs arguments into a Parcel and sends them
 * through the remote binder. Both sides must agree on the descriptor string, the transaction code
 * for each method and the order of values in each Parcel.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IVoiceService extends IInterface {
    void registerCallback(IVoiceCallback callback) throws RemoteException;

    void unregisterCallback(IVoiceCallback callback) throws RemoteException;

    void setLanguage(String language) throws RemoteException;

    void stop() throws RemoteException;

    List<VoiceInfo> getVoices() throws RemoteException;

    void synthesize(String text, String voiceId, String language, float rate) throws RemoteException;

    public static abstract class Stub extends Binder implements IVoiceService {
        public Stub() {
            // Registers this object under the descriptor, so a lookup by that descriptor in the
            // same process can return the object itself instead of a proxy.
            this.attachInterface(this, "com.valnotra.voice.IValnoTraVoice");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call transaction (1..16777215) must carry the interface token.
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("com.valnotra.voice.IValnoTraVoice");
            }
            // Codes 1 to 6 map to getVoices, synthesize, setLanguage, stop, registerCallback and
            // unregisterCallback, the same codes the Proxy sends. Any other code goes to Binder's
            // default handling.
            switch (code) {
                case 1:
                    List<VoiceInfo> voices = this.getVoices();
                    // The no-exception status is written before the payload so the caller's
                    // readException sees success before it reads the list.
                    reply.writeNoException();
                    // The list is encoded as a count, or -1 for a null list. For each element
                    // follows either a 1 and its parcelled fields, or a 0 for a null element. For
                    // two voices with the second one null, this writes 2, 1, the fields, then 0.
                    if (voices == null) {
                        reply.writeInt(-1);
                    } else {
                        int count = voices.size();
                        reply.writeInt(count);

                        for (int index = 0; index < count; ++index) {
                            VoiceInfo voice = voices.get(index);
                            if (voice != null) {
                                reply.writeInt(1);
                                voice.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                        }
                    }

                    return true;
                case 2:
                    // Arguments are read in exactly the order the Proxy writes them: text,
                    // voiceId, language, then rate. Reordering either side would misread the
                    // Parcel.
                    String text = data.readString();
                    String voiceId = data.readString();
                    String language = data.readString();
                    float rate = data.readFloat();
                    this.synthesize(text, voiceId, language, rate);
                    reply.writeNoException();
                    return true;
                case 3:
                    String newLanguage = data.readString();
                    this.setLanguage(newLanguage);
                    reply.writeNoException();
                    return true;
                case 4:
                    this.stop();
                    reply.writeNoException();
                    return true;
                case 5:
                    // The callback arrives as a binder and is wrapped as an IVoiceCallback before
                    // it is registered.
                    IVoiceCallback callbackToAdd = IVoiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(callbackToAdd);
                    reply.writeNoException();
                    return true;
                case 6:
                    IVoiceCallback callbackToRemove = IVoiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(callbackToRemove);
                    reply.writeNoException();
                    return true;
                // Replies with the descriptor so a caller can confirm which interface this binder
                // implements. No interface token is enforced for this code because it lies outside
                // the checked range.
                case 1598968902:
                    reply.writeString("com.valnotra.voice.IValnoTraVoice");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation. Each method obtains two pooled Parcels, writes the interface
         * token and its arguments, and transacts synchronously with flags 0. It then lets
         * readException rethrow any exception the remote side reported.
         */
        static final class Proxy implements IVoiceService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final List<VoiceInfo> getVoices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<VoiceInfo> voices;
                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Reads back the count-and-flag encoding written by the Stub, giving null when
                    // the count is -1.
                    voices = reply.createTypedArrayList(VoiceInfo.CREATOR);
                } finally {
                    // Both Parcels are returned to the pool in finally, also when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return voices;
            }

            @Override
            public final void synthesize(String text, String voiceId, String language, float rate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    data.writeString(text);
                    data.writeString(voiceId);
                    data.writeString(language);
                    data.writeFloat(rate);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void setLanguage(String language) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    data.writeString(language);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void registerCallback(IVoiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    // The callback travels as a strong binder reference, which the Stub unwraps
                    // with IVoiceCallback.Stub.asInterface.
                    data.writeStrongInterface(callback);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public final void unregisterCallback(IVoiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.valnotra.voice.IValnoTraVoice");
                    data.writeStrongInterface(callback);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
