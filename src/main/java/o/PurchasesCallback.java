/*
 * Callback receiving a billing response and the changed purchase list.
 */
package o;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface PurchasesCallback {
    void onPurchasesChanged(BillingResponse billingResult, List<Purchase> purchases);
}
