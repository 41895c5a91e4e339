/*
 * Holds the observable state of a billing screen: a one-shot event carrying billing flow
 * parameters, a one-shot map of product details keyed by string, the current purchase list and a
 * one-shot boolean success flag. Each private or mediator holder is paired with a second field
 * that refers to the very same object, so a value set through one is seen through the other.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.valnotra.common.utils.SingleEvent;

import java.util.List;
import java.util.Map;

public final class BillingViewModel extends BaseViewModel {
  final MediatorLiveData<SingleEvent<BillingFlowParams>> mediator = new MediatorLiveData();
  
  final LiveData<SingleEvent<BillingFlowParams>> result = (LiveData)this.mediator;
  
  private MutableLiveData<SingleEvent<Map<String, ProductDetails>>> mapSource = new MutableLiveData();
  
  final MutableLiveData<SingleEvent<Map<String, ProductDetails>>> mapResult = this.mapSource;
  
  /**
   * Starts as an empty list, so collectors get a non-null list before any purchase is published.
   */
  private MutableStateFlow<List<Purchase>> purchases = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
  
  final MutableStateFlow<List<Purchase>> purchasesResult = this.purchases;
  
  private MutableLiveData<SingleEvent<Boolean>> booleanSource = new MutableLiveData();
  
  final MutableLiveData<SingleEvent<Boolean>> success = this.booleanSource;
}
