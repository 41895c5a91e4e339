/*
 * Holds the home screen's action row: a container of action buttons, a current-books label, an
 * offline indicator button, and an included manual-turn section exposed as its own nested binding.
 * bind checks the four children in order and throws with the resource name of the first one
 * missing. The included section is wrapped through ViewManualHorizontalTurnBinding.bind before the
 * offline button is looked up.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.common.ui.views.AppTextView;

public final class ItemHomeActionsBinding implements ViewBinding {
   private final RelativeLayout rootView;

   public final LinearLayout actionButtonsLayout;

   public final AppTextView currentBooksLabelTextView;

   /**
    * Typed as the nested binding rather than as a View, so callers reach the included section's
    * children through this object.
    */
   public final ViewManualHorizontalTurnBinding manualHorizontalTurnLayout;

   public final ImageButton offlineIndicatorImageButton;

   private ItemHomeActionsBinding(RelativeLayout rootView, LinearLayout actionButtonsLayout,
           AppTextView currentBooksLabelTextView, ViewManualHorizontalTurnBinding manualHorizontalTurnLayout,
           ImageButton offlineIndicatorImageButton) {
      this.rootView = rootView;
      this.actionButtonsLayout = actionButtonsLayout;
      this.currentBooksLabelTextView = currentBooksLabelTextView;
      this.manualHorizontalTurnLayout = manualHorizontalTurnLayout;
      this.offlineIndicatorImageButton = offlineIndicatorImageButton;
   }

   @Override
   public final RelativeLayout getRoot() {
      return this.rootView;
   }

   public static ItemHomeActionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemHomeActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so the returned view is this layout's root, which bind expects. When
      // attachToParent is true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.item_home_actions, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemHomeActionsBinding bind(View rootView) {
      int id = R.id.action_buttons_layout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout !=null) {
         id = R.id.current_books_label_text_view;
         AppTextView currentBooksLabelTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
         if (currentBooksLabelTextView !=null) {
            id = R.id.manual_horizontal_turn_layout;
            // The include's root is first fetched as a plain View. A missing include is therefore
            // reported as manual_horizontal_turn_layout before the nested bind is ever called.
            View manualHorizontalTurnLayout = ViewBindings.findChildViewById(rootView, id);
            if (manualHorizontalTurnLayout !=null) {
               ViewManualHorizontalTurnBinding binding_manualHorizontalTurnLayout = ViewManualHorizontalTurnBinding.bind(manualHorizontalTurnLayout);
               id = R.id.offline_indicator_image_button;
               ImageButton offlineIndicatorImageButton = ViewBindings.findChildViewById(rootView, id);
               if (offlineIndicatorImageButton !=null) {
                  // The root must be a RelativeLayout; any other root type throws
                  // ClassCastException at this cast.
                  return new ItemHomeActionsBinding((RelativeLayout) rootView, actionButtonsLayout, currentBooksLabelTextView, binding_manualHorizontalTurnLayout, offlineIndicatorImageButton);
               }
            }
         }
      }
      String message = "Missing required view with ID: ";
      message = message +rootView.getResources().getResourceName(id);
      throw new NullPointerException(message);
   }
}
