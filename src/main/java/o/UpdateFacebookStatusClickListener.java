/*
 * Click listener that ignores the clicked view and, on every click, runs
 * FacebookStatusUpdater.update on the updater it was constructed with.
 */
package o;

import android.view.View;

public final class UpdateFacebookStatusClickListener implements View.OnClickListener {
    private FacebookStatusUpdater statusUpdater;

    public UpdateFacebookStatusClickListener(FacebookStatusUpdater statusUpdater) {
        this.statusUpdater = statusUpdater;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FacebookStatusUpdater.update(this.statusUpdater);
    }
}
