/*
 * Click handler for the device-theme option on the appearance screen that passes its stored
 * button, view binding and fragment to AppearanceFragment.setDeviceThemeSelected. It adds no logic
 * of its own, so what the click does lives entirely in that static method.
 */
package app;

import android.view.View;

import com.valnotra.reader.settings.databinding.FragmentAppearanceBinding;

import o.AppearanceFragment;
import o.hasPendingModelBuild;

public final class DeviceThemeClickListener implements View.OnClickListener {
    private hasPendingModelBuild deviceButton;
    private FragmentAppearanceBinding binding;
    private AppearanceFragment appearanceFragment;

    public DeviceThemeClickListener(hasPendingModelBuild deviceButton, FragmentAppearanceBinding binding, AppearanceFragment appearanceFragment) {
        this.deviceButton = deviceButton;
        this.binding = binding;
        this.appearanceFragment = appearanceFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes the three values exactly as given to the constructor; none are null-checked here.
        AppearanceFragment.setDeviceThemeSelected(this.deviceButton, this.binding, this.appearanceFragment);
    }
}
