package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the sign-up forms' agreement (layout layout_agreement; the view-binding
 * generator's plain form).
 */
public final class AgreementSection implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;

    private AgreementSection(LinearLayout rootView, CheckBox agreementCheckBox, TextView agreementText) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementText = agreementText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AgreementSection bind(View rootView) {
        return new AgreementSection((LinearLayout) rootView,
                rootView.findViewById(com.valnotra.android.reader.R.id.agreement_check_box),
                rootView.findViewById(com.valnotra.android.reader.R.id.agreement_text));
    }
}
