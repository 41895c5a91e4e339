/*
 * Binds billing plans into list rows. Each row shows the plan name, a price looked up from product
 * details by product and offer id, and the plan's detail lines. Its action button is labeled by
 * comparing the plan with the currently selected subscription's plan. The items, selected and
 * planMap fields are read at every bind, so their values at bind time decide what each row shows.
 * A click forwards the bound plan to the listener through notifyClicked.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.domain.model.billing.BillingPlan;
import com.valnotra.reader.domain.model.billing.BillingSubscription;

import java.util.ArrayList;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.settings.databinding.ItemBillingPlanBinding;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlanAdapter extends RecyclerView.Adapter {
    /**
     * Receives the plan of a row whose action button was clicked.
     */
    private final ItemClickListener<BillingPlan> listener;

    /**
     * Rows are shown in list order, and getItemCount reports its size.
     */
    ArrayList<BillingPlan> items;
    /**
     * The active subscription. When null, no row is marked as the current plan, and every enabled
     * button reads subscribe.
     */
    BillingSubscription selected;
    /**
     * Maps product ids to billing product details, used to format prices.
     */
    HashMap<String, ProductDetails> planMap;

    public PlanAdapter(ItemClickListener<BillingPlan> listener) {
        super();
        // The Kotlin intrinsic checks throw when a value is null and pass silently otherwise.
        Intrinsics.checkNotNullParameter(listener, "");
        this.listener = listener;
        items = new ArrayList<>();
        planMap = new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "");
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "");
        final BillingPlan plan = (BillingPlan) item;
        Intrinsics.checkNotNullParameter(plan, "");
        final ItemBillingPlanBinding views = holder.views;
        views.planName.setText((CharSequence) plan.getName());

        final TextView priceView = views.planPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "");
        // Plans without a product id have no price to show, so the price view is hidden.
        if (plan.getProductId() == null) {
            View view = priceView;
            Intrinsics.checkNotNullParameter(view, "");
            view.setVisibility(View.GONE);
        } else {
            View view = priceView;
            Intrinsics.checkNotNullParameter(view, "");
            view.setVisibility(View.VISIBLE);
            HashMap<String, ProductDetails> products = this.planMap;
            // A missing map or missing product leaves the offer list null.
            ProductDetails product = products != null ? products.get(plan.getProductId()) : null;
            List<ProductDetails.SubscriptionOfferDetails> offers =
                    product != null ? product.getSubscriptionOfferDetails() : null;
            ProductDetails.SubscriptionOfferDetails offer = null;
            // Linear search for the first offer whose id equals the plan's offer id. areEqual also
            // treats two nulls as equal.
            if (offers != null) {
                Iterator iterator = offers.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) candidate).getOfferId(), plan.getOfferId())) {
                        found = candidate;
                        break;
                    }
                } while (true);
                offer = (ProductDetails.SubscriptionOfferDetails) found;
            }
            // Throws if no product, offer list or matching offer was found, so every plan with a
            // product id needs a matching offer in planMap at bind time.
            Intrinsics.checkNotNull(offer);
            List phases = offer.getPricingPhases().getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(phases, "");
            // Shows the formatted price of the first pricing phase only.
            priceView.setText((CharSequence) ((ProductDetails.PricingPhase) phases.get(0)).getFormattedPrice());
        }

        final LinearLayout detailsLayout = views.planDetails;
        Intrinsics.checkNotNullExpressionValue(detailsLayout, "");
        // Holders are recycled, so the detail views from an earlier binding are removed. Without
        // this, labels from earlier plans would pile up.
        detailsLayout.removeAllViews();

        for (String detail : plan.getDetails()) {
            Context context = detailsLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            TextView textView = new TextView(context, null, 0, com.valnotra.android.reader.R.style.BillingPlanDetailLabelStyle);
            textView.setText((CharSequence) detail);
            detailsLayout.addView((View) textView);
        }

        final Button actionButton = views.actionButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, "");
        BillingSubscription currentSubscription = this.selected;
        BillingPlan activePlan = currentSubscription != null ? currentSubscription.getPlan() : null;
        int titleRes;
        // The button for the plan equal to the active subscription's plan is disabled and labeled
        // as the user's plan.
        if (Intrinsics.areEqual(activePlan, plan)) {
            actionButton.setEnabled(false);

            titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_your_plan;
        } else {
            actionButton.setEnabled(true);

            BillingSubscription subscription2 = this.selected;
            BillingPlan activePlan2 = subscription2 != null ? subscription2.getPlan() : null;
            Number tier = activePlan2 != null ? activePlan2.getTier() : null;
            // A missing subscription, plan or tier reads as tier 0.
            long currentTier = tier != null ? tier.longValue() : 0;

            BillingSubscription subscription3 = PlanAdapter.this.selected;
            BillingPlan activePlan3 = subscription3 != null ? subscription3.getPlan() : null;
            String currentProductId = activePlan3 != null ? activePlan3.getProductId() : null;

            // Without an active product id, every other plan offers subscribe, whatever its tier.
            // Otherwise the tiers are compared: with a current tier of 2, a tier 3 plan shows
            // upgrade, tier 1 shows downgrade and tier 2 shows switch.
            if (currentProductId != null) {
                if (currentTier < plan.getTier()) {
                    titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_upgrade;
                } else if (currentTier > plan.getTier()) {
                    titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_downgrade;
                } else if (currentTier == plan.getTier()) {
                    titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_switch;
                } else {
                    titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_subscribe;
                }
            } else {
                titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_subscribe;
            }
        }
        actionButton.setText(titleRes);
        // The listener is re-attached on every bind and captures this row's plan, so a recycled
        // view reports the plan it currently shows.
        actionButton.setOnClickListener(v -> notifyClicked(PlanAdapter.this, plan));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "");
        // Inflates without attaching to the parent; the RecyclerView attaches the row itself.
        ItemBillingPlanBinding binding = ItemBillingPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "");
        return new PlanViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static void notifyClicked(PlanAdapter adapter, BillingPlan plan) {
        adapter.listener.onItemClicked(plan);
    }

    /**
     * Keeps the inflated binding so binding a row needs no view lookups.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        final ItemBillingPlanBinding views;

        public PlanViewHolder(ItemBillingPlanBinding views) {
            super(views.getRoot());
            Intrinsics.checkNotNullParameter(views, "");
            this.views = views;
        }
    }
}
