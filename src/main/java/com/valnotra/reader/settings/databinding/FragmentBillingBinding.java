/*
 * Wraps the billing layout's root, a card view, the toolbar and its title. inflate creates the
 * layout, attaches it only when asked and passes the root to bind. bind looks up three children,
 * throws naming the first one absent, and hands the rest to the private constructor.
 */
package com.valnotra.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.android.reader.R;

/**
 * View binding for R.layout.fragment_billing (generated form), the subscription screen of
 * o.BillingFragment; its card holds the subscription_layout container of the child SubsLongFragment.
 */
public final class FragmentBillingBinding implements ViewBinding {
    private final View rootView;
    /**
     * Not looked up: the constructor sets it to the root itself, so container and getRoot() return
     * the same view.
     */
    public final View container;
    public final View card;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * No container parameter; the root is reused for both fields.
     */
    private FragmentBillingBinding(View rootView, View card, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.container = rootView;
        this.card = card;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBillingBinding bind(View root) {
        // The card field comes from the subscription_layout ID, not from an ID named card.
        int id = R.id.subscription_layout;
        View card = ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewBindings.findChildViewById(root, id);
                if (toolbarTitle != null) {
                    return new FragmentBillingBinding(root, card, toolbar, toolbarTitle);
                }
            }
        }
        // id still holds the ID of the lookup that failed, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
