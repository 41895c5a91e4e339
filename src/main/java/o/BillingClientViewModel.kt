/*
 * Drives one BillingClient as a lifecycle observer. onCreate connects, or only reloads product
 * details if the client is already ready, and a successful setup queries both product details and
 * subscription purchases. Details go to planMapLiveData keyed by product id, and purchases go to
 * purchasesLiveData. A failed setup or a failed details query posts false on billingStateLiveData.
 * productIds must be filled before onCreate, because an empty set skips the details query.
 */
package o

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valnotra.common.utils.SingleEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Google Play Billing client of o.BillingPlansDialog (written from its callers, on the served
 * Play Billing library): started with the dialog's view, it loads the product details of the plans'
 * product ids and the account's purchases into the streams the dialog points it at. Where the device
 * has no Play billing service, it reports that on billingStateLiveData and nothing is bought.
 */
class BillingClientViewModel(context: Context) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    var planMapLiveData = MutableLiveData<SingleEvent<Map<String, ProductDetails>>>()
    var purchasesLiveData = MutableStateFlow<List<Purchase>>(emptyList())
    var billingStateLiveData = MutableLiveData<SingleEvent<Boolean>>()
    /**
     * This set is read only when queryProductDetails runs, so ids added later are not queried
     * until that runs again.
     */
    var productIds: HashSet<String> = HashSet()

    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    override fun onCreate(owner: LifecycleOwner) {
        // Purchases are queried only after a fresh setup, so a client that is already ready
        // reloads details but not purchases.
        if (billingClient.isReady) queryProductDetails() else billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
            // Only subscriptions are queried, and a failed query leaves the previous purchase list
            // in place.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { queryResult, purchases ->
                if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) purchasesLiveData.value = purchases
            }
        } else {
            billingStateLiveData.postValue(SingleEvent(false))
        }
    }

    /**
     * A lost connection is not retried here. It reconnects only when onCreate runs again, since
     * isReady is then false.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // With an OK result, a null purchase list becomes an empty list. Any other result code
        // leaves the current list unchanged.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) purchasesLiveData.value = purchases ?: emptyList()
    }

    private fun queryProductDetails() {
        if (productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // The details are copied into a HashMap keyed by productId, and postValue is used
                // because it may be called from any thread.
                planMapLiveData.postValue(SingleEvent(HashMap(details.associateBy { it.productId })))
            } else {
                billingStateLiveData.postValue(SingleEvent(false))
            }
        }
    }
}
