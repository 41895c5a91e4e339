/*
 * Shows the account's plan and book usage on one card, and lets the user open the plan picker.
 * setupViewModel shows the spinner, disables Upgrade, observes the shared subscription LiveData
 * and then asks for a load. Each subscription that arrives is stored and fills the card. An
 * Upgrade click hands the stored subscription to a new dialog under the key "subscription".
 */
package o

import android.view.View
import androidx.core.os.bundleOf
import app.FragmentSubscriptionLongViewBinding
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The subscription card of the Billing screen (o.BillingFragment adds it under the tag
 * "SubsLongFragment"), written from its callers and its binding: it shows the account's plan from
 * the activity's SettingsViewModel and opens o.BillingPlansDialog, whose parent it is.
 */
class SubsLongFragment : BindingFragment<FragmentSubscriptionLongViewBinding>(R.layout.fragment_subscription_long_view), BillingPlansDialogBinder {
    private val settingsViewModel: SettingsViewModel by sharedViewModel()
    /**
     * Holds the last subscription the observer delivered. It is null until the first one arrives.
     */
    private var subscription: BillingSubscription? = null

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentSubscriptionLongViewBinding =
        FragmentSubscriptionLongViewBinding::inflate

    override fun setupView() {
        binding.upgradeButton.setOnClickListener {
            // With nothing stored yet the click does nothing, though Upgrade also stays disabled
            // until a subscription arrives.
            val subscription = subscription ?: return@setOnClickListener
            BillingPlansDialog().apply { arguments = bundleOf("subscription" to subscription) }
                .show(childFragmentManager, "BillingPlansDialog")
        }
    }

    override fun setupViewModel() {
        binding.loadingProgressIndicator.visibility = View.VISIBLE
        binding.upgradeButton.isEnabled = false
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A
        // re-created view registers its own observer.
        settingsViewModel.subscription.observe(viewLifecycleOwner) { onSubscriptionChanged(it) }
        settingsViewModel.loadBillingSubscription()
    }

    override fun onSubscriptionChanged(subscription: BillingSubscription) {
        this.subscription = subscription
        binding.loadingProgressIndicator.visibility = View.GONE
        // The string resource gets the plan name and booksUsage as its two format arguments, in
        // that order.
        binding.detailsTextView.text = getString(R.string.settings_billing_subscription_details, subscription.plan.name, subscription.booksUsage)
        // A top-tier plan leaves Upgrade disabled, since there is nothing higher to move to.
        binding.upgradeButton.isEnabled = !subscription.plan.topTier
    }
}
