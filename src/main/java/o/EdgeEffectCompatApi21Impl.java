/*
 * Captures a controller, a source, a session id, an extras Bundle and a listener when built. When
 * run, it does not do the work inline: it builds an onPullDistance from the controller, listener,
 * session id and extras and hands it to the controller's onTransact executor.
 */
package o;

import android.os.Bundle;

public final class EdgeEffectCompatApi21Impl implements Runnable {
    public final Bundle extras;
    public final WindowInsetsControllerCompatImpl20 listener;
    public final ContentLoadingProgressBarExternalSyntheticLambda0 mediaController;
    public final getImageTintMode mediaSource;
    public final String sessionId;

    public EdgeEffectCompatApi21Impl(ContentLoadingProgressBarExternalSyntheticLambda0 mediaController, getImageTintMode mediaSource, String sessionId, Bundle extras, WindowInsetsControllerCompatImpl20 listener) {
        this.mediaController = mediaController;
        this.mediaSource = mediaSource;
        this.sessionId = sessionId;
        this.extras = extras;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        getDistance.e1 state = this.mediaController.IconCompatParcelizer;
        // Executor.execute only submits the task; the executor decides when and on which thread
        // onPullDistance runs.
        this.mediaController.onTransact.execute(new onPullDistance(this.mediaController, this.listener, this.sessionId, this.extras));
    }
}
