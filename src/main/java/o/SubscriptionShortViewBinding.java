/*
 * View binding for the layout it inflates. inflate builds the view tree, looks up each required
 * child by id in a fixed order, and returns a binding that holds them with the root as a
 * ConstraintLayout. The first missing view stops the chain and raises a NullPointerException
 * naming that id's resource. The overlay child is wrapped in its own OverlayProgressBinding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionShortViewBinding implements ViewBinding {
   /**
    * Child views found in the inflated layout, set only in the private constructor that inflate
    * calls.
    */
   public final TextView detailsTextView;
   private TextView labelTextView;
   public final LinearProgressIndicator loadingProgressIndicator;
   public final OverlayProgressBinding overlayProgressLayout;
   public final TextView planTextView;
   public final ImageButton retryButton;
   private final ConstraintLayout rootLayout;
   public final Button upgradeButton;

   private SubscriptionShortViewBinding(ConstraintLayout rootLayout, TextView detailsTextView, TextView labelTextView, LinearProgressIndicator loadingProgressIndicator, OverlayProgressBinding overlayProgressLayout, TextView planTextView, ImageButton retryButton, Button upgradeButton) {
      this.rootLayout = rootLayout;
      this.detailsTextView = detailsTextView;
      this.labelTextView = labelTextView;
      this.loadingProgressIndicator = loadingProgressIndicator;
      this.overlayProgressLayout = overlayProgressLayout;
      this.planTextView = planTextView;
      this.retryButton = retryButton;
      this.upgradeButton = upgradeButton;
   }

   public static SubscriptionShortViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false still takes layout params from a non-null parent. When
      // attachToParent is true, parent must be non-null, because addView is then called on it.
      View root = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_subscription_short_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Tracks the id of the view being looked up, for the error message.
      int missingId = com.valnotra.android.reader.R.id.details_text_view;
      // Each id must resolve to a view under the root or the chain ends. The ids come from two
      // different R classes.
      TextView detailsTextView = (TextView) ViewBindings.findChildViewById(root, com.valnotra.android.reader.R.id.details_text_view);
      if (detailsTextView != null) {
         missingId = com.valnotra.reader.pdf.R.id.label_text_view;
         TextView labelTextView = (TextView) ViewBindings.findChildViewById(root, com.valnotra.reader.pdf.R.id.label_text_view);
         if (labelTextView != null) {
            missingId = com.valnotra.android.reader.R.id.loading_progress_indicator;
            LinearProgressIndicator loadingProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, com.valnotra.android.reader.R.id.loading_progress_indicator);
            if (loadingProgressIndicator != null) {
               missingId = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
               // The overlay is found as a plain View and passed to OverlayProgressBinding.bind,
               // whose result is stored.
               View overlayView = ViewBindings.findChildViewById(root, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
               if (overlayView != null) {
                  OverlayProgressBinding overlayProgressLayout = OverlayProgressBinding.bind(overlayView);
                  missingId = com.valnotra.android.reader.R.id.plan_text_view;
                  TextView planTextView = (TextView) ViewBindings.findChildViewById(root, com.valnotra.android.reader.R.id.plan_text_view);
                  if (planTextView != null) {
                     missingId = com.valnotra.android.reader.R.id.retry_button;
                     ImageButton retryButton = (ImageButton) ViewBindings.findChildViewById(root, com.valnotra.android.reader.R.id.retry_button);
                     if (retryButton != null) {
                        missingId = com.valnotra.android.reader.R.id.upgrade_button;
                        Button upgradeButton = (Button) ViewBindings.findChildViewById(root, com.valnotra.android.reader.R.id.upgrade_button);
                        if (upgradeButton != null) {
                           // Reached only when all seven lookups succeed; a root that is not a
                           // ConstraintLayout throws ClassCastException here.
                           return new SubscriptionShortViewBinding((ConstraintLayout) root, detailsTextView, labelTextView, loadingProgressIndicator, overlayProgressLayout, planTextView, retryButton, upgradeButton);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when a lookup returned null. missingId then holds that view's id; for example, a
      // missing retry button reports the retry_button resource name.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      // Returns the inflated root, already added to parent if inflate was asked to attach it.
      return this.rootLayout;
   }
}
