/*
 * Serves the appearance settings screen: three mutually exclusive theme buttons (device, light,
 * dark) plus high-contrast and e-ink switches. setupView wires the controls so each change edits
 * the cached userSettings and hands the whole object to SettingsViewModel.updateUserSettings.
 * setupViewModel observes the view model's settings LiveData, caches each emission in
 * userSettings, and syncs the buttons and switches to it. It also applies the theme through the
 * session provider. Until the first emission arrives, userSettings is null, so control changes
 * update the UI (and, for theme buttons, ThemeModes) but persist nothing.
 */
package o;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.DeviceThemeClickListener;
import com.valnotra.common.base.OnMenuIconClickListener;
import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.common.model.theme.AppThemeType;
import com.valnotra.reader.domain.session.SessionProvider;
import com.valnotra.reader.settings.databinding.FragmentAppearanceBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.domain.model.user.UserSettings;
import com.valnotra.reader.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.Unit;

public final class AppearanceFragment extends BindingFragment<FragmentAppearanceBinding> implements KoinComponent {
    /**
     * Latest settings delivered by the observer; the listeners mutate this same instance in place
     * before passing it back to the view model, and skip persisting while it is still null.
     */
    private UserSettings userSettings;
    /**
     * Resolved on the first getValue(), not at construction, so the host activity only has to
     * exist by the time setupView or setupViewModel runs.
     */
    private final Lazy viewModel;

    // Instantiates the member-less companion object
    static {
        new AppearanceFragment.Companion((byte) 0);
    }

    public AppearanceFragment() {
        super(com.valnotra.android.reader.R.layout.fragment_appearance);
        // One activity provider is shared by the store provider and the factory, so both see the
        // same host activity.
        Function0<FragmentActivity> activityProvider = (Function0) new FragmentActivityProvider(this);
        // Builds the SettingsViewModel factory through Koin; see AppearanceViewModelProvider.
        Function0<ViewModelProvider.Factory> factoryProvider = (Function0) new AppearanceViewModelProvider(activityProvider, this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            (Function0) new ViewModelStoreProvider(activityProvider),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            factoryProvider
        );
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAppearanceBinding> getBindingInflater() {
        // Supplies the generated binding's three-argument inflate as the inflater the base class
        // calls with inflater, container and attach flag.
        return FragmentAppearanceBinding::inflate;
    }

    @Override
    public final void setupView() {
        FragmentAppearanceBinding binding = (FragmentAppearanceBinding) getBinding();
        // Back navigation goes through the host activity's menu-icon callback rather than the
        // fragment back stack.
        binding.toolbar.setNavigationOnClickListener(v -> navigateBack(this));
        hasPendingModelBuild deviceButton = binding.deviceButton;
        deviceButton.setOnClickListener(new DeviceThemeClickListener(deviceButton, binding, this));
        hasPendingModelBuild lightButton = binding.lightButton;
        // Light and dark use the static helpers below; each checks its own button, clears the
        // other two and persists when settings are loaded.
        lightButton.setOnClickListener(v -> setLightThemeSelected(lightButton, binding, this));
        hasPendingModelBuild darkButton = binding.darkButton;
        darkButton.setOnClickListener(v -> setDarkThemeSelected(darkButton, binding, this));
        // Writes the switch state into the cached settings and pushes the whole settings object;
        // without loaded settings the toggle only changes the switch itself.
        binding.highContrastSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Intrinsics.checkNotNullParameter(buttonView, "");
            UserSettings userSettings = this.userSettings;
            if (userSettings != null) {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel.getValue();
                userSettings.setThemeHighContrastColor(isChecked);
                settingsViewModel.updateUserSettings(userSettings);
            }
        });
        binding.eInkSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Intrinsics.checkNotNullParameter(buttonView, "");
            UserSettings userSettings = this.userSettings;
            if (userSettings != null) {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel.getValue();
                // The boolean switch maps onto the two-valued mode: checked is ON, unchecked is
                // OFF.
                userSettings.setEinkOptimizationMode(isChecked ? EinkOptimizationMode.ON : EinkOptimizationMode.OFF);
                settingsViewModel.updateUserSettings(userSettings);
            }
        });
    }

    @Override
    public final void setupViewModel() {
        // Old observers on this view lifecycle are removed before observing, so calling
        // setupViewModel again does not stack a second callback on the same owner.
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel.getValue();
        ((LiveData) settingsViewModel.getSettingsData()).removeObservers(getViewLifecycleOwner());
        ((LiveData) settingsViewModel.getSettingsData()).observe(getViewLifecycleOwner(), (Observer<UserSettings>) new UserSettingsObserver((Function1<UserSettings, Unit>) userSettings -> {
            // Cached even when null, which makes the click and switch handlers stop persisting
            // until a non-null value arrives.
            this.userSettings = userSettings;
            if (userSettings != null) {
                AppThemeType appThemeType = userSettings.getAppThemeType();
                if (appThemeType != null) {
                    FragmentAppearanceBinding binding = (FragmentAppearanceBinding) getBinding();
                    // Each branch sets exactly one of the three buttons, so the group shows a
                    // single selection matching the stored theme type.
                    switch (appThemeType) {
                        case DEVICE:
                            binding.deviceButton.setState(true);
                            binding.lightButton.setState(false);
                            binding.darkButton.setState(false);
                            break;
                        case LIGHT:
                            binding.lightButton.setState(true);
                            binding.deviceButton.setState(false);
                            binding.darkButton.setState(false);
                            break;
                        case DARK:
                            binding.darkButton.setState(true);
                            binding.deviceButton.setState(false);
                            binding.lightButton.setState(false);
                            break;
                        default:
                            // Reached only by an AppThemeType constant other than the three
                            // handled above.
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
            SessionProvider sessionProvider = getSessionProvider();
            // From here on the emission must be non-null; checkNotNull throws on null, so the null
            // check above only guards the button sync.
            Intrinsics.checkNotNull(userSettings);
            boolean highContrast = userSettings.getThemeHighContrastColor();
            boolean einkOn = userSettings.getEinkOptimizationMode() == EinkOptimizationMode.ON;
            // The session theme is rebuilt from the two stored flags on every emission, including
            // ones triggered by this screen's own updates.
            sessionProvider.applyTheme(new ThemeConfig(highContrast, einkOn, false, 4));
            // Re-dispatches the current configuration down the window's view tree so views get a
            // configuration-change callback without the activity being recreated.
            requireActivity().getWindow().getDecorView().dispatchConfigurationChanged(getResources().getConfiguration());
            CompoundButton toggle = ((FragmentAppearanceBinding) getBinding()).highContrastSwitch;
            UserSettings currentSettings = this.userSettings;
            Boolean themeHighContrastColor = null;
            if (currentSettings != null) {
                themeHighContrastColor = currentSettings.getThemeHighContrastColor();
            }
            // A missing settings object leaves the switch unchecked rather than failing.
            toggle.setChecked(themeHighContrastColor != null ? themeHighContrastColor.booleanValue() : false);
            CompoundButton eInkToggle = ((FragmentAppearanceBinding) getBinding()).eInkSwitch;
            // Checked only when the mode is ON; with no settings the comparison is null against
            // ON, which is false.
            eInkToggle.setChecked(
                (this.userSettings != null ? this.userSettings.getEinkOptimizationMode() : null) == EinkOptimizationMode.ON
            );
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final Koin getKoin() {
        // Resolves from the global default Koin context, so the fragment shares the app-wide
        // container.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public static void navigateBack(AppearanceFragment fragment) {
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        ((OnMenuIconClickListener) requireActivity).onMenuIconClicked();
    }

    /**
     * Order matters: the UI is updated first, persistence happens only when settings are loaded,
     * and ThemeModes.apply runs in every case, so the theme changes visually even before settings
     * arrive.
     */
    public static void setDarkThemeSelected(hasPendingModelBuild button, FragmentAppearanceBinding binding, AppearanceFragment fragment) {
        button.setState(true);
        binding.deviceButton.setState(false);
        binding.lightButton.setState(false);
        AppThemeType appThemeType = AppThemeType.DARK;
        UserSettings userSettings = fragment.userSettings;
        if (userSettings != null) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) fragment.viewModel.getValue();
            userSettings.setAppThemeType(appThemeType);
            settingsViewModel.updateUserSettings(userSettings);
        }
        ThemeModes.apply(appThemeType);
    }

    /**
     * Same sequence as setDarkThemeSelected, with DEVICE as the theme type and the light and dark
     * buttons cleared.
     */
    public static void setDeviceThemeSelected(hasPendingModelBuild button, FragmentAppearanceBinding binding, AppearanceFragment fragment) {
        button.setState(true);
        binding.lightButton.setState(false);
        binding.darkButton.setState(false);
        AppThemeType appThemeType = AppThemeType.DEVICE;
        UserSettings userSettings = fragment.userSettings;
        if (userSettings != null) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) fragment.viewModel.getValue();
            userSettings.setAppThemeType(appThemeType);
            settingsViewModel.updateUserSettings(userSettings);
        }
        ThemeModes.apply(appThemeType);
    }

    /**
     * Same sequence as setDarkThemeSelected, with LIGHT as the theme type and the device and dark
     * buttons cleared.
     */
    public static void setLightThemeSelected(hasPendingModelBuild button, FragmentAppearanceBinding binding, AppearanceFragment fragment) {
        button.setState(true);
        binding.deviceButton.setState(false);
        binding.darkButton.setState(false);
        AppThemeType appThemeType = AppThemeType.LIGHT;
        UserSettings userSettings = fragment.userSettings;
        if (userSettings != null) {
            SettingsViewModel settingsViewModel = (SettingsViewModel) fragment.viewModel.getValue();
            userSettings.setAppThemeType(appThemeType);
            settingsViewModel.updateUserSettings(userSettings);
        }
        ThemeModes.apply(appThemeType);
    }

    /**
     * Holds no state; the byte-taking constructor is the only public way to create it.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
