/*
 * Declares one operation that launches an intent sender with a request code and may throw
 * SendIntentException.
 */
package o;

import android.content.IntentSender;

public interface IntentSenderLauncher {
    void sendIntent(IntentSender intentSender, int requestCode) throws IntentSender.SendIntentException;
}
