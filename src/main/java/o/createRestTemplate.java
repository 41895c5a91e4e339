/*
 * Two-step asynchronous contract: launchFlow takes an Activity and the info type that
 * requestFlow's Task yields.
 */
package o;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface createRestTemplate {
    Task<RedeemCouponErrorHandlerRestError> requestFlow();

    Task<Void> launchFlow(Activity activity, RedeemCouponErrorHandlerRestError info);
}
