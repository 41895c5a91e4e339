/*
 * Implements the DRM adapter so that no session can ever exist: openSession throws
 * MediaDrmException, and the calls that would act on a session throw IllegalStateException. The
 * remaining calls (release, setOnEventListener, removeKeys) do nothing, so callers may make them
 * without first opening a session.
 */
package o;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// DRM stand-in that cannot open sessions; most operations are unsupported.
public final class DummyMediaDrm implements MediaDrmAdapter {
    @Override
    public final int getApiVersion() {
        // Returns the fixed value 1 and touches no state, so it can be called at any time.
        return 1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setOnEventListener(MediaDrmAdapter.EventListener listener) {
    }

    @Override
    public final MediaDrmAdapter.ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] openSession() throws MediaDrmException {
        // Opening throws the checked MediaDrmException, which callers can catch. Session calls
        // throw unchecked IllegalStateException because they need a session id, and none is ever
        // issued here.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public final void closeSession(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public final void removeKeys(byte[] scope) {
    }

    @Override
    public final KeyRequest getKeyRequest(byte[] scope) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public final void restoreKeys(byte[] scope, byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public final Map<String, String> queryKeyStatus(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public final MediaDrmAdapter.MediaCryptoHandle createMediaCrypto(byte[] uuid, List<DrmSchemeData.Entry> list, int i, HashMap<String, String> hashMap) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean requiresSecureDecoder(byte[] bArr, String mime) {
        throw new IllegalStateException();
    }
}
