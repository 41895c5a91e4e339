/*
 * Shows a full-screen dialog where the user picks a subscription plan by monthly or yearly
 * interval and starts a Play billing purchase. The shared SettingsViewModel loads the plan list.
 * Each new list sends its product ids to the BillingClientViewModel, and the product details that
 * arrive on BillingViewModel.mapResult fill planMap and the adapter. A click on a plan turns its
 * product details and offer into BillingFlowParams posted to the billing view model, and params
 * arriving on its result stream are launched through the billing client. Unacknowledged purchases
 * go to createSubscription, and subscription changes are passed to the parent fragment.
 */
package o

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.billing.BillingPlan
import com.valnotra.reader.domain.model.billing.BillingPlanIntervalType
import com.valnotra.reader.domain.model.billing.BillingPlans
import com.valnotra.reader.domain.model.billing.BillingSubscription
import com.valnotra.reader.settings.SettingsViewModel

class BillingPlansDialog : BaseBindingDialogFragment<FragmentBillingPlansDialogBinding>(), ItemClickListener<BillingPlan> {

    /**
     * Last non-empty plan list from plansEvent; it stays null until one arrives, which leaves the
     * filters and the link openers with nothing to use.
     */
    private var plans: BillingPlans? = null
    /**
     * Current subscription, first read from the "subscription" argument in onCreate and then
     * replaced by each subscriptionEvent; onItemClicked and the success observer both read it.
     */
    private lateinit var subscription: BillingSubscription
    /**
     * Latest purchase list from purchasesResult, replaced whole on each emission, null included.
     */
    private var purchases: List<Purchase>? = null
    /**
     * Parent fragment captured in onAttach; it is told of every subscription that arrives through
     * subscriptionEvent.
     */
    private var bookshelfBinder: BillingPlansDialogBinder? = null
    /**
     * Product details keyed by product id, set only by the mapResult observer; because it is
     * lateinit, reading it before that observer has run throws.
     */
    private lateinit var planMap: HashMap<String, ProductDetails>

    /**
     * Both view models come from the host activity's ViewModelStore through Koin factories, so
     * they are shared with anything else that asks that activity for them; each is created on its
     * first .value.
     */
    private val settingsViewModel: Lazy<SettingsViewModel>
    private val activityViewModel: Lazy<BillingViewModel>
    /**
     * Resolved from this component's Koin scope on first .value, under a synchronized lazy.
     */
    private val billingClientViewModel: Lazy<BillingClientViewModel>

    private val adapter: PlanAdapter
    /**
     * Interval whose plans the list shows; it starts at MONTHLY and changes only through the radio
     * group.
     */
    private var intervalType: BillingPlanIntervalType

    init {
        val fragment: Fragment = this
        val settingsOwnerProducer = BillingPlansDialogActivityProvider(fragment)
        val settingsFactoryProducer = BillingPlansDialogOwnerProvider(settingsOwnerProducer, fragment)
        settingsViewModel = fragment.createViewModelLazy(SettingsViewModel::class,
            BillingPlansDialogStoreProvider(settingsOwnerProducer), factoryProducer = settingsFactoryProducer)
        val billingOwnerProducer = BillingPlansDialogActivityProducer(fragment)
        val billingFactoryProducer = BillingPlansDialogFactoryProducer(billingOwnerProducer, fragment)
        activityViewModel = fragment.createViewModelLazy(BillingViewModel::class,
            BillingPlansDialogStoreProducer(billingOwnerProducer), factoryProducer = billingFactoryProducer)
        val callbacks: ComponentCallbacks = this
        billingClientViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BillingClientViewModelProvider(callbacks))
        adapter = PlanAdapter(this)
        intervalType = BillingPlanIntervalType.MONTHLY
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillingPlansDialogBinding = FragmentBillingPlansDialogBinding::inflate

    /**
     * Starts a purchase for a plan that has a product id, or opens the Play subscription page when
     * it has none, formatting that URL from the current subscription's product id and this app's
     * package name. A purchase needs planMap to hold the plan's ProductDetails with an offer whose
     * offerId equals plan.offerId, or the !! calls throw.
     */
    override fun onItemClicked(plan: BillingPlan) {
        if (plan.productId == null) {
            openLink(requireContext(), getString(
				com.valnotra.android.reader.R.string.settings_billing_subscription_manage_google_play,
				subscription.plan.productId,
				requireContext().packageName
			))
            return
        }
        val planEntry = planMap[plan.productId]!!
        val billingModel = activityViewModel.value
        val subscription = this.subscription

        val offers = planEntry.subscriptionOfferDetails
        val offer = (offers?.find { it.offerId == plan.offerId })!!
        val offerToken: String = offer.offerToken

        val purchaseToken = subscription.purchaseToken
        // An existing purchase token makes this a replacement of the current subscription rather
        // than a new purchase. An empty offer token is rejected before any params are built.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(planEntry).setOfferToken(offerToken).build()))
        if (purchaseToken != null) {
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(purchaseToken).setSubscriptionReplacementMode(5).build())
        }
        val purchaseParams = builder.build()
        // Wrapped in SingleEvent so the params are handled once by whichever observer consumes
        // them.
        billingModel.mediator.postValue(SingleEvent(purchaseParams))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the parent fragment to implement BillingPlansDialogBinder; any other parent, or
        // none, makes this cast throw.
        bookshelfBinder = parentFragment as BillingPlansDialogBinder
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The "subscription" argument is required, or the !! throws; the adapter gets it as
        // selected before any items load, so it already knows the current plan when they arrive.
        subscription = BundleCompat.getParcelable(requireArguments(), "subscription", BillingSubscription::class.java)!!
        adapter.selected = subscription
        adapter.notifyDataSetChanged()
    }

    override fun getTheme(): Int {
        return com.radaee.R.style.DialogFullscreenStyle
    }

    override fun setupView() {
        val binding = binding
        binding.apply {
            headerLayout.titleTextView.text = "Select Plan"
            headerLayout.closeButton.setOnClickListener { dismiss() }
            // Switching interval refilters the loaded plans and reuses planMap, so it relies on
            // the mapResult observer having run first.
            intervalsRadioGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    com.valnotra.android.reader.R.id.monthly_button -> {
                        intervalType = BillingPlanIntervalType.MONTHLY
                        val items = plansForInterval()
                        val map = planMap
                        adapter.items = items as ArrayList<BillingPlan>
                        adapter.planMap = map
                        adapter.notifyDataSetChanged()
                    }
                    com.valnotra.android.reader.R.id.yearly_button -> {
                        intervalType = BillingPlanIntervalType.YEARLY
                        val items = plansForInterval()
                        val map = planMap
                        adapter.items = items as ArrayList<BillingPlan>
                        adapter.planMap = map
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            plansRecyclerView.adapter = adapter
            // Each label's text must already contain its link-part string, or linkText leaves that
            // label without a link.
            linkText(pricingPageTextView, getString(com.valnotra.android.reader.R.string.settings_billing_subscription_plan_pricing_page_link_part)) { openPricingPage(this@BillingPlansDialog) }
            linkText(termsTextView, getString(com.valnotra.android.reader.R.string.settings_billing_subscription_plan_terms_link_part)) { showTermsLink(this@BillingPlansDialog) }
            linkText(policyTextView, getString(com.valnotra.android.reader.R.string.settings_billing_subscription_plan_policy_link_part)) { showPrivacyLink(this@BillingPlansDialog) }
            // The progress overlay stays up until the mapResult, success or errorMessage observer
            // hides it.
            overlayProgressLayout.rootView.visibility = View.VISIBLE
        }
    }

    /**
     * Wires every stream the dialog reacts to: plans, subscription and errors from the settings
     * view model, then product details, purchases, billing state and launch params from the
     * billing view model.
     */
    override fun setupViewModel() {
        val settingsVM = settingsViewModel.value
        settingsVM.loadBillingPlans()
        settingsVM.plansEvent.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<BillingPlans>? ->
				if (event == null) return@BillingPlansDialogObserver
				// each event is handed out only once
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				val plans = content ?: return@BillingPlansDialogObserver
				// A null or empty plan list shows the empty state and leaves any earlier plans
				// field unchanged, without querying products.
				if (plans.plans.isNullOrEmpty()) {
					binding.apply {
						contentLayout.visibility = View.GONE
						noPlansTextView.visibility = View.VISIBLE
					}
					return@BillingPlansDialogObserver
				}
				this.plans = plans
				binding.promoTextView.text = this.plans?.promo ?: ""

				// A new list triggers a fresh product query for its product ids.
				refreshPlans()
			})
        settingsVM.subscriptionEvent.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<BillingSubscription>? ->
				if (event == null) return@BillingPlansDialogObserver
				// An event that was already consumed, such as the latest value redelivered to an
				// observer of a recreated view, yields null here and is skipped.
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				val subscription = content ?: return@BillingPlansDialogObserver

				this.subscription = subscription
				adapter.selected = subscription
				adapter.notifyDataSetChanged()
				// The parent hears of the new subscription first, then products are queried again
				// for the current plans.
				bookshelfBinder?.onSubscriptionChanged(subscription)
				refreshPlans()
			})
        settingsVM.errorMessage.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<Any?>? ->
				if (event == null) return@BillingPlansDialogObserver
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				val response = content ?: return@BillingPlansDialogObserver
				// The error payload is shown through toString, so any payload type works.
				Toast.makeText(requireContext(), response.toString(), Toast.LENGTH_SHORT).show()

				binding.overlayProgressLayout.rootView.visibility = View.GONE
			})

        val billingVM = activityViewModel.value
        // Hands the billing view model's streams to the client view model, so it holds the same
        // LiveData objects that are observed below.
        billingClientViewModel.value.planMapLiveData = billingVM.mapResult
        billingClientViewModel.value.purchasesLiveData = billingVM.purchasesResult
        billingClientViewModel.value.billingStateLiveData = billingVM.success
        billingVM.mapResult.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<Map<String, ProductDetails>>? ->
				if (event == null) return@BillingPlansDialogObserver
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				val planMap = content ?: return@BillingPlansDialogObserver

				this.planMap = planMap as HashMap<String, ProductDetails>
				// The list follows the current interval, and the adapter matches its plans to
				// product details through planMap.
				adapter.items = plansForInterval() as ArrayList<BillingPlan>
				adapter.planMap = this.planMap
				adapter.notifyDataSetChanged()
				binding.overlayProgressLayout.rootView.visibility = View.GONE
			})
        billingVM.purchasesResult.asLiveData().observe(viewLifecycleOwner,
			BillingPlansDialogObserver { list: List<Purchase>? ->
				this.purchases = list
				list?.forEach { purchase ->
					val json = JSONObject(purchase.originalJson)
					// Purchases already acknowledged, or with no acknowledged field, are skipped.
					// The rest go to createSubscription with "token", falling back to
					// "purchaseToken": {"acknowledged":false,"purchaseToken":"p1"} has no token
					// key, so "p1" is sent.
					if (json.optBoolean("acknowledged", true)) return@forEach
					settingsViewModel.value.createSubscription(json.optString("token", json.optString("purchaseToken")))
				}
			})
        billingVM.success.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<Boolean>? ->
				if (event == null) return@BillingPlansDialogObserver
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				// Any delivered value, true or false, switches the dialog to the pricing-page
				// fallback.
				if (content == null) return@BillingPlansDialogObserver

				// Only the current subscription's plan stays listed, and the adapter loses its
				// product details.
				adapter.items = arrayListOf(subscription.plan)
				adapter.planMap = null
				adapter.notifyDataSetChanged()
				binding.apply {
					pricingPageTextView.text =
						"Upgrading your account using in-app purchases is not supported on your device. Please visit the Pricing\u00a0page to learn more about available plans and create a subscription."
					// Assigning plain text dropped the earlier span, so the link is applied again,
					// this time opening the plans' detailsUrl.
					linkText(pricingPageTextView, getString(com.valnotra.android.reader.R.string.settings_billing_subscription_plan_pricing_page_link_part)) { openPlanDetailsUrl(this@BillingPlansDialog) }
					overlayProgressLayout.rootView.visibility = View.GONE
				}
			})
        billingVM.result.observe(viewLifecycleOwner,
			BillingPlansDialogObserver { event: SingleEvent<BillingFlowParams>? ->
				if (event == null) return@BillingPlansDialogObserver
				val content = if (event.hasBeenHandled) {
					null
				} else {
					event.hasBeenHandled = true
					event.content
				}
				val flowParams = content ?: return@BillingPlansDialogObserver

				with(billingClientViewModel.value) {
					val activity = requireActivity()
					// A client that is not ready is only logged; the launch is still attempted and
					// its response code logged.
					if (!billingClient.isReady()) {
						Log.w("BillingClientViewModel", "launchBillingFlow: BillingClient is not ready")
					}
					val result = billingClient.launchBillingFlow(activity, flowParams)
					val responseCode = result.responseCode
					val debugMessage = result.debugMessage
					Log.d("BillingClientViewModel", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
				}
			})
    }

    /**
     * The when covers every interval type, and each branch delegates to filterPlans.
     */
    private fun plansForInterval(): List<BillingPlan> {
        return when (intervalType) {
            BillingPlanIntervalType.MONTHLY -> filterPlans(BillingPlanIntervalType.MONTHLY)
            BillingPlanIntervalType.YEARLY -> filterPlans(BillingPlanIntervalType.YEARLY)
        }
    }

    /**
     * Does nothing until a plan list is loaded. Plans without a product id are left out and
     * duplicates collapse, so ids [a, null, a, b] become {a, b}. The ids are assigned before
     * onCreate(viewLifecycleOwner) is called on the client view model.
     */
    private fun refreshPlans() {
        val plans = plans ?: return
        val details = plans.plans ?: return
        val productIds = details
            .filter { it.productId != null }
            .map { it.productId!! }
        billingClientViewModel.value.apply {
            this.productIds = productIds.toHashSet()
            onCreate(viewLifecycleOwner)
        }
    }

    /**
     * Keeps plans of the given interval plus those with no interval, which then appear under both
     * tabs; with no plans loaded it returns an empty list. For intervals [MONTHLY, null, YEARLY],
     * YEARLY keeps the second and third.
     */
    private fun filterPlans(filter: BillingPlanIntervalType): List<BillingPlan> {
        return plans?.plans?.filter {
            it.interval == null || it.interval == filter
        } ?: emptyList()
    }

    companion object {

        /** Opens the address in the device's browser (or the Play Store's subscription page). */
        private fun openLink(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** Makes the part of the view's text that reads linkPart a link that runs onClick. */
        private fun linkText(view: TextView, linkPart: String, onClick: () -> Unit) {
            val text = SpannableString(view.text)
            // Only the first occurrence of linkPart becomes clickable: for "See the Pricing page"
            // with "Pricing page", the span covers 8 to 20. The movement method is set even with
            // no match.
            val start = text.indexOf(linkPart)
            if (start >= 0) {
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                }, start, start + linkPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = text
            view.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Opens the terms address held in string resources.
         */
        @JvmStatic
        fun showTermsLink(dialog: BillingPlansDialog) {
            val context = dialog.requireContext()
            openLink(context, dialog.getString(com.valnotra.android.reader.R.string.terms_link))
        }

        @JvmStatic
        fun showPrivacyLink(dialog: BillingPlansDialog) {
            val context = dialog.requireContext()
            openLink(context, dialog.getString(com.valnotra.android.reader.R.string.privacy_link))
        }

        @JvmStatic
        fun dismissDialog(dialog: BillingPlansDialog) {
            dialog.dismiss()
        }

        /**
         * Does nothing when no plans are loaded or they carry no detailsUrl.
         */
        @JvmStatic
        fun openPlanDetailsUrl(dialog: BillingPlansDialog) {
            dialog.plans
				?.detailsUrl
				?.let { url ->
					openLink(dialog.requireContext(), url)
            }
        }

        /**
         * Opens the same detailsUrl as openPlanDetailsUrl and likewise does nothing when it is
         * absent.
         */
        @JvmStatic
        fun openPricingPage(dialog: BillingPlansDialog) {
            dialog.plans
				?.detailsUrl
				?.let { url ->
					openLink(dialog.requireContext(), url)
            }
        }
    }
}
