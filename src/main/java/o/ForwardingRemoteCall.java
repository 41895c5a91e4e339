/*
 * Remote call that stores two RemoteRequest values and, when executed, forwards them with the
 * given handle and integer to RemoteClient.access$4200, letting any RemoteException propagate.
 */
package o;

import android.os.RemoteException;

public final class ForwardingRemoteCall implements RemoteClient.Call {
    public final RemoteRequest info;
    public final RemoteRequest listener;

    public ForwardingRemoteCall(RemoteRequest info, RemoteRequest listener) {
        this.info = info;
        this.listener = listener;
    }

    @Override // o.RemoteClient.Call
    public final void execute(RemoteService.Handle viewHolder, int i) throws RemoteException {
        RemoteClient.access$4200(this.info, this.listener, viewHolder, i);
    }
}
