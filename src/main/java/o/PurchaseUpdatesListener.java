/*
 * Callback receiving a billing response and the list of affected purchases.
 */
package o;

import java.util.List;

import com.android.billingclient.api.Purchase;

public interface PurchaseUpdatesListener
{
    void onPurchasesUpdated(final BillingResponse p0, final List<Purchase> p1);
}
