package app;

import android.view.View;

import com.valnotra.reader.settings.databinding.FragmentAppearanceBinding;

import o.AppearanceFragment;
import o.hasPendingModelBuild;

/**
 * Click handler that hands its three captured objects to AppearanceFragment.setDeviceThemeSelected
 * on every click.
 */
public final class DeviceThemeClickListener implements View.OnClickListener {
    private hasPendingModelBuild dispatcher;
    private FragmentAppearanceBinding totalHeightPx;
    private AppearanceFragment appearanceFragment;

    public DeviceThemeClickListener(hasPendingModelBuild dispatcher, FragmentAppearanceBinding totalHeightPx, AppearanceFragment appearanceFragment) {
        this.dispatcher = dispatcher;
        this.totalHeightPx = totalHeightPx;
        this.appearanceFragment = appearanceFragment;
    }

    @Override
    public final void onClick(View view) {
        AppearanceFragment.setDeviceThemeSelected(this.dispatcher, this.totalHeightPx, this.appearanceFragment);
    }
}
