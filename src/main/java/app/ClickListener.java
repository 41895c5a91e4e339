/*
 * Handles clicks by ignoring the clicked View and passing the stored ActionHost and
 * SavedStateRegistryController to the static ActionHost.onActionClicked each time.
 */
package app;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    private ActionHost authRequest;
    private SavedStateRegistryController actionButton;

    public ClickListener(ActionHost authRequest, SavedStateRegistryController savedStateRegistryController) {
        this.authRequest = authRequest;
        this.actionButton = savedStateRegistryController;
    }

    @Override
    public final void onClick(View view) {
        ActionHost.onActionClicked(this.authRequest, this.actionButton);
    }
}
