package o

import com.valnotra.reader.domain.model.billing.BillingSubscription

/**
 * The parent of o.BillingPlansDialog (written from the dialog, which casts its parent fragment to
 * it): told when the dialog receives a new subscription.
 */
interface BillingPlansDialogBinder {
    fun onSubscriptionChanged(subscription: BillingSubscription)
}
