package app;

import android.content.Context;

public final class AdultConfirmationMenuView extends InflatedView {
    public AdultConfirmationMenuView(Context context) {
        // A null context is rejected before the superclass inflates the layout.
        Checks.checkNotNullParameter(context, "");
        super(context, R.layout.view_adult_confirmation_context_menu);
    }

    /**
     * Adds nothing beyond the inflated layout.
     */
    @Override
    public final void setupView() {
    }
}
