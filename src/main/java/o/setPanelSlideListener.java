package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the agreement checkbox row. It is only built from an existing view, through bind.
 */
public final class setPanelSlideListener implements LifecycleRegistry_androidKt {
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    private final ConstraintLayout rootView;

    private setPanelSlideListener(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView) {
        this.rootView = constraintLayout;
        this.agreementCheckBox = checkBox;
        this.agreementText = textView;
    }

    /**
     * The view must be a ConstraintLayout holding both IDs. A missing child throws
     * NullPointerException naming it, and another root type throws ClassCastException.
     */
    public static setPanelSlideListener bind(View view) {
        // i tracks the ID being looked up, so the message names the missing view.
        int i = com.valnotra.android.reader.R.id.agreement_check_box;
        CheckBox checkBox = (CheckBox) isMainThread.findChildViewById(view, com.valnotra.android.reader.R.id.agreement_check_box);
        if (checkBox != null) {
            i = com.valnotra.android.reader.R.id.agreement_text_view;
            TextView textView = (TextView) isMainThread.findChildViewById(view, com.valnotra.android.reader.R.id.agreement_text_view);
            if (textView != null) {
                return new setPanelSlideListener((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
