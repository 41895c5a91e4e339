/*
 * Contract for a credential provider: callers ask whether it works on this device and request a
 * credential, answered through a callback as a CredentialResponse or a CredentialError.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

import org.json.JSONException;

public interface CredentialSource {
    boolean isAvailableOnDevice();

    void onGetCredential(Context context, CredentialQuery request, android.os.CancellationSignal cancellationSignal, Executor executor, CredentialCallback<CredentialResponse, CredentialError> callback) throws PackageManager.NameNotFoundException, JSONException;
}
