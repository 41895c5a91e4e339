/*
 * Handles the external offer dialog result for ProxyBillingActivityV2. It forwards a billing
 * response code and the intent extras to the activity's result receiver, logs unexpected outcomes,
 * then finishes the activity.
 */
package app;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;

public final class ExternalOfferResultCallback implements ActivityResultCallback {
    private ProxyBillingActivityV2 activity;

    public ExternalOfferResultCallback(ProxyBillingActivityV2 proxyBillingActivityV2) {
        this.activity = proxyBillingActivityV2;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = this.activity;
        ActivityResultData result = (ActivityResultData) obj;
        Intent intent = result.data;
        // The code is the asBinder field of what zze.zzf returns for the intent, which may be
        // null.
        int responseCode = zze.zzf(intent, "ProxyBillingActivityV2").asBinder;
        ResultReceiver resultReceiver = proxyBillingActivityV2.getDefaultImpl;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        // -1 is Activity.RESULT_OK; any other resultCode, or a nonzero response code, is logged.
        if (result.resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", Integer.valueOf(result.resultCode), Integer.valueOf(responseCode)));
        }
        // Runs even when no receiver is set.
        proxyBillingActivityV2.finish();
    }
}
