/*
 * Adapts MediaDrm event callbacks to an event handler. Only the session id and the event code are
 * passed on; the MediaDrm instance, the extra value and the payload bytes are dropped.
 */
package o;

import android.media.MediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final DrmCallbacks.EventHandler forwarder;
    public final DrmOwner owner;

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.forwarder.onDrmEvent(sessionId, event);
    }

    public DrmEventForwarder(DrmOwner owner, DrmCallbacks.EventHandler forwarder) {
        this.owner = owner;
        this.forwarder = forwarder;
    }
}
