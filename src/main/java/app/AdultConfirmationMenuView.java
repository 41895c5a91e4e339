/*
 * Context menu popup built from the adult confirmation layout; setupView adds nothing beyond that
 * layout.
 */
package app;

import android.content.Context;

import o.ContextMenuPopup;

public final class AdultConfirmationMenuView extends ContextMenuPopup {
    public AdultConfirmationMenuView(Context context) {
        super(context, R.layout.view_adult_confirmation_context_menu);
    }

    @Override
    public final void setupView() {
    }
}
