/*
 * Task that, when executed, logs at INFO level if the PlayCore tag allows it, detaches the
 * manager's death recipient from its bound service, then clears the manager's service reference
 * and its bound flag.
 */
package o;

import android.util.Log;

final class PresentersRepository extends ValnotraRestClient {
    private PreviewCallback callback;

    PresentersRepository(PreviewCallback previewCallback) {
        this.callback = previewCallback;
    }

    @Override
    public final void execute() {
        CameraManager cameraManager = this.callback.manager;
        ServiceLogger logger = cameraManager.logger;
        if (Log.isLoggable("PlayCore", 4)) {
            ServiceLogger.format(logger.prefix, "unlinkToDeath", new Object[0]);
        }
        // The unlink reads the service field, so it must run before that field is set to null.
        cameraManager.service.asBinder().unlinkToDeath(cameraManager.deathRecipient, 0);
        this.callback.manager.service = null;
        this.callback.manager.bound = false;
    }
}
