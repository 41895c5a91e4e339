package app;

import android.app.Activity;
import android.content.IntentSender;

final class IntentSenderLauncher implements IntentSenderStarter {
    private Activity activity;

    @Override
    public final void start(final IntentSender intentSender, final int requestCode) throws IntentSender.SendIntentException {
        // The result comes back under the requestCode that is passed. No fill-in
        // intent, flags or options are used.
        activity.startIntentSenderForResult(intentSender, requestCode, null,
                 0, 0, 0, null );
    }

    IntentSenderLauncher(final Activity activity) {
        this.activity = activity;
    }
}
