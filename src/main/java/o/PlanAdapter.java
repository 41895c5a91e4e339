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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PlanAdapter extends RecyclerView.Adapter {
    private final ItemClickListener<BillingPlan> listener;

    ArrayList<BillingPlan> plans;
    BillingSubscription subscription;
    HashMap<String, StoreProduct> groupsByProductId;

    public PlanAdapter(ItemClickListener<BillingPlan> listener) {
        super();
        Checks.checkParameter(listener, "");
        this.listener = listener;
        plans = new ArrayList<>();
        groupsByProductId = new HashMap<>();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        Checks.checkParameter(holder, "");
        Object item = plans.get(position);
        Checks.checkValue(item, "");
        final BillingPlan plan = (BillingPlan) item;
        Checks.checkParameter(plan, "");
        final PlanItemBinding views = holder.views;
        views.planName.setText((CharSequence) plan.getName());

        final TextView priceView = views.planPrice;
        Checks.checkValue(priceView, "");
        // Holders are recycled, so the price view is set to GONE or VISIBLE on every bind. Without
        // that, a reused row could keep the other state.
        if (plan.getProductId() == null) {
            View view = priceView;
            Checks.checkParameter(view, "");
            view.setVisibility(View.GONE);
        } else {
            View view = priceView;
            Checks.checkParameter(view, "");
            view.setVisibility(View.VISIBLE);
            HashMap<String, StoreProduct> products = this.groupsByProductId;
            StoreProduct product = products != null ? products.get(plan.getProductId()) : null;
            List<StoreProduct.Offer> offers =
                    product != null ? product.offers : null;
            // If the product is missing or no offer id matches the plan's offer id, offer is still
            // null at checkNotNull. Every plan with a product id therefore needs a matching offer
            // in groupsByProductId before it is bound.
            StoreProduct.Offer offer = null;
            if (offers != null) {
                Iterator iterator = offers.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object candidate = iterator.next();
                    if (Checks.areEqual(((StoreProduct.Offer) candidate).offerId, plan.getOfferId())) {
                        found = candidate;
                        break;
                    }
                } while (true);
                offer = (StoreProduct.Offer) found;
            }
            Checks.checkNotNull(offer);
            List phases = offer.pricing.phases;
            Checks.checkValue(phases, "");
            priceView.setText((CharSequence) ((StoreProduct.Phase) Lists.pick(phases)).priceText);
        }

        final LinearLayout detailsLayout = views.planDetails;
        Checks.checkValue(detailsLayout, "");
        // A recycled holder still has the previous plan's detail rows. Clearing first keeps them
        // from piling up.
        detailsLayout.removeAllViews();

        for (String detail : plan.getDetails()) {
            Context context = detailsLayout.getContext();
            Checks.checkValue(context, "");
            TextView textView = new TextView(context, null, 0, com.valnotra.android.reader.R.style.BillingPlanDetailLabelStyle);
            textView.setText((CharSequence) detail);
            detailsLayout.addView((View) textView);
        }

        final Button actionButton = views.actionButton;
        Checks.checkValue(actionButton, "");
        BillingSubscription currentSubscription = this.subscription;
        BillingPlan activePlan = currentSubscription != null ? currentSubscription.getPlan() : null;
        int titleRes;
        // The plan equal to the subscribed one gets a disabled button labelled as the user's own
        // plan.
        if (Checks.areEqual(activePlan, plan)) {
            actionButton.setEnabled(false);

            titleRes = com.valnotra.android.reader.R.string.settings_billing_subscription_your_plan;
        } else {
            actionButton.setEnabled(true);

            BillingSubscription subscription2 = this.subscription;
            BillingPlan activePlan2 = subscription2 != null ? subscription2.getPlan() : null;
            Number tier = activePlan2 != null ? activePlan2.getTier() : null;
            // With no subscription, no active plan or no tier, the current tier counts as 0.
            long currentTier = tier != null ? tier.longValue() : 0;

            BillingSubscription subscription3 = PlanAdapter.this.subscription;
            BillingPlan activePlan3 = subscription3 != null ? subscription3.getPlan() : null;
            String currentProductId = activePlan3 != null ? activePlan3.getProductId() : null;

            // Tier comparisons apply only when the active plan has a product id. Otherwise every
            // other plan is labelled subscribe. Example: with the current tier at 2, tier 3 shows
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
        // The listener is replaced on each bind, so a click reports the plan now shown in the row.
        actionButton.setOnClickListener(new PlanClickListener(PlanAdapter.this, plan));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Checks.checkParameter(parent, "");
        PlanItemBinding binding = PlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Checks.checkValue(binding, "");
        return new PlanViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

    /**
     * Forwards a click to the listener given to the constructor.
     */
    public static void notifyClicked(PlanAdapter adapter, BillingPlan plan) {
        adapter.listener.onItemClicked(plan);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        final PlanItemBinding views;

        public PlanViewHolder(PlanItemBinding views) {
            super((View) views.root);
            Checks.checkParameter(views, "");
            this.views = views;
        }
    }
}
