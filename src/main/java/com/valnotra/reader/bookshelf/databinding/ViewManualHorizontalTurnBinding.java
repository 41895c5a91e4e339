/*
 * Binds a LinearLayout holding two image buttons, one for each end of a manual horizontal turn.
 * Callers inflate it or bind an existing view, and both paths resolve the end button before the
 * start button, throwing with the first missing id.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewManualHorizontalTurnBinding implements ViewBinding {
    /**
     * Both buttons are final and assigned once in the private constructor. That constructor is
     * reached only from bind after both lookups succeed.
     */
    public final ImageButton manualTurnEndImageButton;
    public final ImageButton manualTurnStartImageButton;
    private final LinearLayout rootView;

    private ViewManualHorizontalTurnBinding(LinearLayout rootView,
     ImageButton manualTurnEndImageButton, ImageButton manualTurnStartImageButton) {
        this.rootView = rootView;
        this.manualTurnEndImageButton = manualTurnEndImageButton;
        this.manualTurnStartImageButton = manualTurnStartImageButton;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewManualHorizontalTurnBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, so addView is never reached from this overload.
        return inflate(layoutInflater, null, false);
    }

    public static ViewManualHorizontalTurnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_manual_horizontal_turn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The end button is looked up first, so a layout missing both buttons reports
     * manual_turn_end_image_button. The start button is reported only when the end button is
     * present.
     */
    public static ViewManualHorizontalTurnBinding bind(View view) {
        int id = R.id.manual_turn_end_image_button;
        ImageButton manualTurnEndImageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (manualTurnEndImageButton != null) {
            id = R.id.manual_turn_start_image_button;
            ImageButton manualTurnStartImageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (manualTurnStartImageButton != null) {
                // The constructor takes end before start, matching the lookup order. Swapping
                // these two same-typed arguments would compile but exchange the buttons.
                return new ViewManualHorizontalTurnBinding((LinearLayout) view, manualTurnEndImageButton, manualTurnStartImageButton);
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
