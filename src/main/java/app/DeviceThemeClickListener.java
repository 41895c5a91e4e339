package app;

import android.view.View;

/**
 * Click handler that hands its three captured objects to AppearanceFragment.setDeviceThemeSelected
 * on every click.
 */
public final class DeviceThemeClickListener implements View.OnClickListener {
    private AppearanceDispatcher dispatcher;
    private AppearanceBinding totalHeightPx;
    private AppearanceFragment appearanceFragment;

    public DeviceThemeClickListener(AppearanceDispatcher dispatcher, AppearanceBinding totalHeightPx, AppearanceFragment appearanceFragment) {
        this.dispatcher = dispatcher;
        this.totalHeightPx = totalHeightPx;
        this.appearanceFragment = appearanceFragment;
    }

    @Override
    public final void onClick(View view) {
        AppearanceFragment.setDeviceThemeSelected(this.dispatcher, this.totalHeightPx, this.appearanceFragment);
    }
}
