/*
 * Forwards every dialog click to SettingsScreen.onDialogClick, ignoring which dialog and button
 * were pressed.
 */
package app;

import android.content.DialogInterface;

public final class FallbackDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsScreen.onDialogClick();
    }
}
