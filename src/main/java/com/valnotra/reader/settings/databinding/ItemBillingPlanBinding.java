/*
 * Gives typed access to a billing plan row: its action button, the plan details LinearLayout, and
 * the name and price texts. inflate creates item_billing_plan with the parent's layout params,
 * attaches it only when asked, then hands the root to bind. bind checks the four children in the
 * order action_button, plan_details, plan_name, plan_price. Any one missing ends bind with a
 * NullPointerException naming it, so no binding is built with a null field.
 */
package com.valnotra.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.android.reader.R;

/**
 * View binding for R.layout.item_billing_plan (generated form), a row of o.PlanAdapter.
 */
public final class ItemBillingPlanBinding implements ViewBinding {
    /**
     * A plain View with no cast, so any root type is accepted.
     */
    private final View rootView;
    public final Button actionButton;
    /**
     * Typed as LinearLayout, so a view of another type under plan_details fails with
     * ClassCastException at the assignment in bind.
     */
    public final LinearLayout planDetails;
    public final TextView planName;
    public final TextView planPrice;

    private ItemBillingPlanBinding(View rootView, Button actionButton, LinearLayout planDetails, TextView planName, TextView planPrice) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.planDetails = planDetails;
        this.planName = planName;
        this.planPrice = planPrice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemBillingPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root still gets the parent's layout params; a null parent
        // works only with attachToParent false.
        View root = inflater.inflate(R.layout.item_billing_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBillingPlanBinding bind(View root) {
        // Each step sets id before its lookup so the exception below can name the view that was
        // not found.
        int id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.plan_details;
            LinearLayout planDetails = ViewBindings.findChildViewById(root, id);
            if (planDetails != null) {
                id = R.id.plan_name;
                TextView planName = ViewBindings.findChildViewById(root, id);
                if (planName != null) {
                    id = R.id.plan_price;
                    TextView planPrice = ViewBindings.findChildViewById(root, id);
                    if (planPrice != null) {
                        return new ItemBillingPlanBinding(root, actionButton, planDetails, planName, planPrice);
                    }
                }
            }
        }
        // If plan_name is missing, action_button and plan_details were found first and the message
        // names plan_name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
