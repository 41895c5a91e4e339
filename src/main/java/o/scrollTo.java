/*
 * Command that sends its stored command and extras, for a given controller, to the host's
 * MediaBrowserCompatCustomActionResultReceiver. When a ResultReceiver was supplied, it adds a
 * listener to the returned future that passes the future and receiver to
 * isFillViewport.access$4100 on get_loading.INSTANCE.
 */
package o;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class scrollTo implements isFillViewport.RemoteActionCompatParcelizer {
    public final Bundle extras;
    public final isFillViewport host;
    public final getMinimumMaxLifecycleState command;
    public final ResultReceiver resultReceiver;

    public scrollTo(isFillViewport host, getMinimumMaxLifecycleState command, Bundle bundle, ResultReceiver resultReceiver) {
        this.host = host;
        this.command = command;
        this.extras = bundle;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final void onTransact(getImageTintMode.AudioAttributesCompatParcelizer controller) {
        isFillViewport viewport = this.host;
        getMinimumMaxLifecycleState state = this.command;
        Bundle bundle = this.extras;
        ResultReceiver resultReceiver = this.resultReceiver;
        // Null extras are replaced by Bundle.EMPTY, so this call never passes null.
        getExternalId future = viewport.MediaBrowserCompatCustomActionResultReceiver.onTransact(controller, state, bundle == null ? Bundle.EMPTY : bundle);
        if (resultReceiver != null) {
            future.addListener(() -> isFillViewport.access$4100(future, resultReceiver), get_loading.INSTANCE);
        }
    }
}
