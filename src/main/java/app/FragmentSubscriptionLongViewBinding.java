/*
 * Inflates the long subscription layout and binds its views. Six required children are looked up
 * in order, and any missing one aborts with an exception naming its ID. The overlay child is
 * wrapped in an OverlayProgressBinding. Callers reach the details text, progress indicator,
 * overlay and upgrade button through public fields, while the alert and label texts stay private.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import o.OverlayProgressBinding;

public final class FragmentSubscriptionLongViewBinding implements ViewBinding {
    public final LinearProgressIndicator loadingProgressIndicator;
    private final ConstraintLayout rootView;
    private TextView alertTextView;
    public final TextView detailsTextView;
    public final OverlayProgressBinding overlayProgressLayout;
    private TextView labelTextView;
    public final Button upgradeButton;

    private FragmentSubscriptionLongViewBinding(ConstraintLayout rootView, TextView alertTextView, TextView detailsTextView, TextView labelTextView, LinearProgressIndicator loadingProgressIndicator, OverlayProgressBinding overlayProgressLayout, Button upgradeButton) {
        this.rootView = rootView;
        this.alertTextView = alertTextView;
        this.detailsTextView = detailsTextView;
        this.labelTextView = labelTextView;
        this.loadingProgressIndicator = loadingProgressIndicator;
        this.overlayProgressLayout = overlayProgressLayout;
        this.upgradeButton = upgradeButton;
    }

    public static FragmentSubscriptionLongViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the lookups run on the freshly inflated subtree, and attaching
        // is left to the flag below.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_subscription_long_view, viewGroup, false);
        if (z) {
            // When the flag is true, the parent must be non-null. The view is attached before any
            // lookup, so it stays attached even if binding then fails.
            viewGroup.addView(inflate);
        }
        // The variable tracks the ID being searched so the exception can report which view was
        // absent.
        int i = com.valnotra.android.reader.R.id.alert_text_view;
        // Order of checks: alert text, details text, label text, progress indicator, overlay,
        // upgrade button; each runs only if the previous one succeeded.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.alert_text_view);
        if (textView != null) {
            i = com.valnotra.android.reader.R.id.details_text_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.details_text_view);
            if (textView2 != null) {
                i = com.valnotra.reader.pdf.R.id.label_text_view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.label_text_view);
                if (textView3 != null) {
                    i = com.valnotra.android.reader.R.id.loading_progress_indicator;
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.loading_progress_indicator);
                    if (linearProgressIndicator != null) {
                        i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                        View overlayView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                        if (overlayView != null) {
                            // The overlay is found as a plain view and then bound as a nested
                            // binding, so its own children are resolved by
                            // OverlayProgressBinding.bind.
                            OverlayProgressBinding overlayProgressBinding = OverlayProgressBinding.bind(overlayView);
                            i = com.valnotra.android.reader.R.id.upgrade_button;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.upgrade_button);
                            if (button != null) {
                                // The cast assumes the layout root is a ConstraintLayout.
                                return new FragmentSubscriptionLongViewBinding((ConstraintLayout) inflate, textView, textView2, textView3, linearProgressIndicator, overlayProgressBinding, button);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, with the message built from that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
