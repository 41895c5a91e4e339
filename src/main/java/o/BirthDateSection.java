package o;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the sign-up forms' birth date (layout layout_birth_date; the view-binding
 * generator's plain form): its root, the info button and the day, month and year fields.
 */
public final class BirthDateSection implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final Button continueButton;
    public final DateInputBinding dateFields;

    private BirthDateSection(LinearLayout rootView, Button continueButton, DateInputBinding dateFields) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.continueButton = continueButton;
        this.dateFields = dateFields;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BirthDateSection bind(View rootView) {
        return new BirthDateSection((LinearLayout) rootView,
                rootView.findViewById(com.valnotra.android.reader.R.id.continue_button),
                DateInputBinding.bind(rootView.findViewById(com.valnotra.android.reader.R.id.date_fields)));
    }
}
