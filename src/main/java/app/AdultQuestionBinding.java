/*
 * Holds typed references to the views of a layout with a label, a radio group and two radio
 * buttons, built by bind from an already inflated root view. bind looks up each child by resource
 * id in a fixed order and stops at the first one missing, so only that view's name appears in the
 * thrown exception. getRoot returns the root layout for the ViewBinding contract. The label and
 * group are public fields, while the two buttons are kept private.
 */
package app;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdultQuestionBinding implements ViewBinding
{
    public final TextView adultLabel;
    public final RadioGroup adultRadioGroup;
    private final ConstraintLayout rootLayout;
    private RadioButton noButton;
    private RadioButton yesButton;
    
    private AdultQuestionBinding(final ConstraintLayout rootLayout, final TextView adultLabel, final RadioGroup adultRadioGroup, final RadioButton noButton, final RadioButton yesButton) {
        super();
        this.rootLayout = rootLayout;
        this.adultLabel = adultLabel;
        this.adultRadioGroup = adultRadioGroup;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }
    
    /**
     * The passed view must be the layout's root: its children are searched with
     * ViewBindings.findChildViewById, and the final cast fails with ClassCastException for any
     * view that is not a ConstraintLayout.
     */
    public static AdultQuestionBinding bind(final View view) {
        // id of the view that is checked last, reported if it is missing
        int id = com.valnotra.android.reader.R.id.adult_label_text_view;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.adult_label_text_view);
        if (textView != null) {
            // For example, if the label is found but no view carries the no_button id, id still
            // holds that id when the nested checks fall through, so the message ends with that
            // resource name.
            id = com.valnotra.android.reader.R.id.adult_radio_group;
            final RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.adult_radio_group);
            if (radioGroup != null) {
                id = com.valnotra.android.reader.R.id.no_button;
                final RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.no_button);
                if (radioButton != null) {
                    id = com.valnotra.android.reader.R.id.yes_button;
                    final RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.yes_button);
                    if (radioButton2 != null) {
                        return new AdultQuestionBinding((ConstraintLayout)view, textView, radioGroup, radioButton, radioButton2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name, which concat appends to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
