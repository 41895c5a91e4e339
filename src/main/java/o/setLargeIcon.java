/*
 * Transfers a list of Bundles across a Binder in size-limited chunks. The serving side answers
 * transaction code 1 by writing bundles from the requested offset, each preceded by a 1, and ends
 * the reply with 2 if items remain or 0 if none do. asBinder returns the list directly for a local
 * binder; otherwise fetchItems repeats the transaction, passing the count received so far, until a
 * reply ends with 0.
 */
package o;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class setLargeIcon extends Binder {
    /**
     * API 30 and later use the platform's suggested limit; older versions use 65536 bytes.
     */
    private static final int maxIpcSize = Build.VERSION.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    private final intListSize<Bundle> items;

    public setLargeIcon(List<Bundle> list) {
        this.items = intListSize.asInterface(list);
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean hasMore = false;
        if (code == 1) {
            if (reply == null) {
                return false;
            }
            int size = this.items.size();
            int readInt = data.readInt();
            // Sends bundles from the requested offset until the reply reaches the IPC size limit.
            while (readInt < size && reply.dataSize() < maxIpcSize) {
                // The limit is checked before each bundle, so an empty reply always takes at least
                // one bundle, and a reply may exceed the limit by the last bundle written.
                reply.writeInt(1);
                reply.writeBundle((Bundle) this.items.get(readInt));
                readInt++;
            }
            if (readInt < size) {
                hasMore = true;
            }
            // For example, with 5 items of which 3 fit, the reply is 1,b0,1,b1,1,b2,2, and the
            // client next asks for offset 3.
            reply.writeInt(hasMore ? 2 : 0);
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    public static intListSize<Bundle> asBinder(IBinder binder) {
        return binder instanceof setLargeIcon ? ((setLargeIcon) binder).items : fetchItems(binder);
    }

    private static final intListSize<Bundle> fetchItems(IBinder binder) {
        intListSize.getDefaultImpl builder = intListSize.IconCompatParcelizer();
        int offset = 0;
        boolean hasMore = true;
        while (hasMore) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(offset);
                try {
                    binder.transact(1, data, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                while (true) {
                    int status = reply.readInt();
                    if (status != 1) {
                        // Any value other than 1 ends this reply; 0 means done, and any other
                        // value requests another round.
                        hasMore = status != 0;
                        break;
                    } else {
                        Bundle bundle = reply.readBundle();
                        builder.asInterface(bundle);
                        offset++;
                    }
                }
            } finally {
                // Recycles both parcels even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        }
        builder.getDefaultImpl = true;
        return intListSize.e1(builder.asBinder, builder.e1);
    }
}
