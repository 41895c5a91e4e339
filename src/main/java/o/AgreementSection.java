/*
 * View binding over a ConstraintLayout root that holds an agreement checkbox and its text view.
 * bind looks up each child by ID and builds the binding only when both are found, and getRoot then
 * returns the view that was passed to bind.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AgreementSection implements ViewBinding {
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    private final ConstraintLayout rootView;

    private AgreementSection(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView) {
        this.rootView = constraintLayout;
        this.agreementCheckBox = checkBox;
        this.agreementText = textView;
    }

    /**
     * The view must itself be the ConstraintLayout, or the cast throws ClassCastException. i holds
     * the ID looked up most recently, so the exception names agreement_check_box when the checkbox
     * is missing and agreement_text_view when only the text view is missing.
     */
    public static AgreementSection bind(View view) {
        int i = com.valnotra.android.reader.R.id.agreement_check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.agreement_check_box);
        if (checkBox != null) {
            i = com.valnotra.android.reader.R.id.agreement_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.agreement_text_view);
            if (textView != null) {
                return new AgreementSection((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
