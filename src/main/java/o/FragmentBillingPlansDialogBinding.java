/*
 * Inflates the billing plans dialog layout and finds each required child view by ID, wrapping the
 * two included sub-layouts in their own bindings. The static inflate method is the only way to
 * build an instance. It checks the children in a fixed order and throws on the first one that is
 * absent, naming its resource. The resulting object exposes the views as final fields and returns
 * the root constraint layout from getRoot.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

public final class FragmentBillingPlansDialogBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final RadioButton monthlyButton;
    public final RadioButton yearlyButton;
    public final TextView termsTextView;
    /**
     * The only child view not exposed publicly; it is stored here but nothing in this class reads
     * it.
     */
    private LinearLayout agreementLayout;
    /**
     * Root of the inflated layout; inflate casts the inflated view to ConstraintLayout, so the
     * layout's top element must be one.
     */
    private final ConstraintLayout rootView;
    public final TextView promoTextView;
    public final RecyclerView plansRecyclerView;
    public final TextView pricingPageTextView;
    public final TextView policyTextView;
    /**
     * headerLayout and overlayProgressLayout hold bindings for included layouts, not plain views;
     * each wraps the view found under its include ID.
     */
    public final ViewDialogHeaderBinding headerLayout;
    public final RadioGroup intervalsRadioGroup;
    public final TextView noPlansTextView;
    public final OverlayProgressBinding overlayProgressLayout;

    /**
     * Private, so only inflate creates instances, and only after it has checked that each argument
     * is non-null.
     */
    private FragmentBillingPlansDialogBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ViewDialogHeaderBinding headerLayoutBinding, RadioGroup radioGroup, RadioButton radioButton, TextView textView, OverlayProgressBinding overlayProgressLayoutBinding, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RadioButton radioButton2) {
        this.rootView = constraintLayout;
        this.agreementLayout = linearLayout;
        this.contentLayout = constraintLayout2;
        this.headerLayout = headerLayoutBinding;
        this.intervalsRadioGroup = radioGroup;
        this.monthlyButton = radioButton;
        this.noPlansTextView = textView;
        this.overlayProgressLayout = overlayProgressLayoutBinding;
        this.plansRecyclerView = recyclerView;
        this.policyTextView = textView2;
        this.pricingPageTextView = textView3;
        this.promoTextView = textView4;
        this.termsTextView = textView5;
        this.yearlyButton = radioButton2;
    }

    /**
     * z says whether to attach the inflated view to viewGroup; when z is true, viewGroup must be
     * non-null or addView fails.
     */
    public static FragmentBillingPlansDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the returned view is the layout's own root rather
        // than the parent; the parent is still used to build layout params.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_billing_plans_dialog, viewGroup, false);
        // Attaching happens before the child lookups, so if a required view is missing, the view
        // has already been added to the parent when the exception is thrown.
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID currently being looked up, so the failure message names the first
        // missing view; for example, if the header is absent, i is the header ID when the throw is
        // reached.
        int i = com.valnotra.android.reader.R.id.agreement_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.agreement_layout);
        if (linearLayout != null) {
            // IDs come from three different R classes, and each must resolve to an ID that is
            // present in this one layout.
            i = com.valnotra.reader.common.R.id.content_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.valnotra.reader.common.R.id.content_layout);
            if (constraintLayout != null) {
                i = com.valnotra.reader.pdf.R.id.header_layout;
                View headerView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.header_layout);
                if (headerView != null) {
                    // The header is wrapped in its own binding as soon as it is found, before the
                    // next lookup runs.
                    ViewDialogHeaderBinding header = ViewDialogHeaderBinding.bind(headerView);
                    i = com.valnotra.android.reader.R.id.intervals_radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.intervals_radio_group);
                    if (radioGroup != null) {
                        i = com.valnotra.android.reader.R.id.monthly_button;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.monthly_button);
                        if (radioButton != null) {
                            i = com.valnotra.android.reader.R.id.no_plans_text_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.no_plans_text_view);
                            if (textView != null) {
                                i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                View overlayView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                                if (overlayView != null) {
                                    // Same pattern as the header: the overlay view is bound
                                    // immediately after it is found.
                                    OverlayProgressBinding overlay = OverlayProgressBinding.bind(overlayView);
                                    i = com.valnotra.android.reader.R.id.plans_recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.plans_recycler_view);
                                    if (recyclerView != null) {
                                        i = com.valnotra.android.reader.R.id.policy_text_view;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.policy_text_view);
                                        if (textView2 != null) {
                                            i = com.valnotra.android.reader.R.id.pricing_page_text_view;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.pricing_page_text_view);
                                            if (textView3 != null) {
                                                i = com.valnotra.android.reader.R.id.promo_text_view;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.promo_text_view);
                                                if (textView4 != null) {
                                                    i = com.valnotra.android.reader.R.id.terms_text_view;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.terms_text_view);
                                                    if (textView5 != null) {
                                                        i = com.valnotra.android.reader.R.id.yearly_button;
                                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.yearly_button);
                                                        if (radioButton2 != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the inflated view itself becomes the root
                                                            // argument.
                                                            return new FragmentBillingPlansDialogBinding((ConstraintLayout) inflate, linearLayout, constraintLayout, header, radioGroup, radioButton, textView, overlay, recyclerView, textView2, textView3, textView4, textView5, radioButton2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName turns the int ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated top-level layout, the same object passed as the first constructor
        // argument.
        return this.rootView;
    }
}
