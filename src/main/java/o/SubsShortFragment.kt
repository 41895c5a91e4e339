/*
 * Shows plan name and usage on a small card, with Retry and Upgrade buttons. setupViewModel
 * observes both the subscription and the error message, then starts a load. load hides Retry and
 * shows the spinner. A subscription hides the spinner and fills the texts, and an error hides the
 * spinner and shows Retry. Upgrade passes the stored subscription to a new dialog.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The short subscription card (the book upload dialog adds it under the tag "SubsShortFragment"),
 * written from its callers and its binding o.SubscriptionShortViewBinding: the account's plan and
 * usage from the activity's SettingsViewModel, Retry after an error, and Upgrade opening
 * o.BillingPlansDialog, whose parent it is.
 */
class SubsShortFragment : BindingFragment<SubscriptionShortViewBinding>(R.layout.fragment_subscription_short_view), BillingPlansDialogBinder {
    private val settingsViewModel: SettingsViewModel by sharedViewModel()
    private var subscription: BillingSubscription? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubscriptionShortViewBinding = SubscriptionShortViewBinding::inflate

    override fun setupView() {
        binding.upgradeButton.setOnClickListener {
            // Upgrade is not disabled while loading here, so this null check is what ignores a tap
            // that comes before any subscription has arrived.
            val subscription = subscription ?: return@setOnClickListener
            BillingPlansDialog().apply { arguments = bundleOf("subscription" to subscription) }
                .show(childFragmentManager, "BillingPlansDialog")
        }
        // Retry goes through load, so the spinner and Retry visibility are reset before each new
        // request.
        binding.retryButton.setOnClickListener { load() }
    }

    override fun setupViewModel() {
        settingsViewModel.subscription.observe(viewLifecycleOwner) { onSubscriptionChanged(it) }
        // The message content is not shown. Any error only swaps the spinner for Retry and leaves
        // the last plan text and the stored subscription as they were.
        settingsViewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.loadingProgressIndicator.visibility = View.GONE
            binding.retryButton.visibility = View.VISIBLE
        }
        // Both observers are registered before this first load, so its result or error reaches
        // them.
        load()
    }

    private fun load() {
        // Retry is hidden first so that the spinner and Retry are never visible together during a
        // request.
        binding.retryButton.visibility = View.GONE
        binding.loadingProgressIndicator.visibility = View.VISIBLE
        settingsViewModel.loadBillingSubscription()
    }

    override fun onSubscriptionChanged(subscription: BillingSubscription) {
        this.subscription = subscription
        binding.loadingProgressIndicator.visibility = View.GONE
        binding.planTextView.text = subscription.plan.name
        binding.detailsTextView.text = getString(R.string.settings_billing_subscription_details, subscription.plan.name, subscription.booksUsage)
        // Only a plan that is not top tier enables Upgrade.
        binding.upgradeButton.isEnabled = !subscription.plan.topTier
    }
}
