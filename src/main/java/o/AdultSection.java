package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the sign-up forms' age question (layout layout_adult_confirmation; the
 * view-binding generator's plain form).
 */
public final class AdultSection implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView adultLabel;
    public final RadioGroup adultRadioGroup;

    private AdultSection(LinearLayout rootView, TextView adultLabel, RadioGroup adultRadioGroup) {
        this.rootView = rootView;
        this.adultLabel = adultLabel;
        this.adultRadioGroup = adultRadioGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdultSection bind(View rootView) {
        return new AdultSection((LinearLayout) rootView,
                rootView.findViewById(com.valnotra.android.reader.R.id.adult_label),
                rootView.findViewById(com.valnotra.android.reader.R.id.adult_radio_group));
    }
}
