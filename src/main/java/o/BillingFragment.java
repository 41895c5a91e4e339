/*
 * A fragment that shows a billing screen: it inflates FragmentBillingBinding through a shared
 * inflater, hosts a SubsLongFragment in the subscription_layout container, and passes toolbar
 * navigation clicks to the hosting activity. The SettingsViewModel is created lazily, with its
 * store, creation extras and factory supplied by providers built around the hosting activity.
 * After a configuration change, unless the theme mode is DEVICE, the toolbar, title, container and
 * card are restyled from freshly resolved resources.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.reader.settings.SettingsViewModel;
import com.valnotra.reader.settings.databinding.FragmentBillingBinding;
import com.valnotra.common.base.OnMenuIconClickListener;
import com.valnotra.common.model.theme.AppThemeType;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import kotlin.Lazy;

public final class BillingFragment extends BindingFragment<FragmentBillingBinding> implements KoinComponent {

    static {
        new Companion((byte) 0);
    }

    /**
     * Lazy holder for the SettingsViewModel; nothing is built until getValue is first called, as
     * setupViewModel does.
     */
    private final Lazy viewModel;

    public BillingFragment() {
        super(R.layout.fragment_billing);
        final FragmentActivityProvider activityProvider = new FragmentActivityProvider(this);
        // Creation extras come from requireActivity(), so this lambda can only run while the
        // fragment is attached.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(activityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), new AppearanceViewModelProvider(activityProvider, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentBillingBinding> getBindingInflater() {
        return FragmentBillingInflater.INSTANCE;
    }

    @Override
    public final void setupView() {
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigationClick(this));

        // The tag lookup stops a child fragment that the child fragment manager restored after
        // recreation from being added a second time.
        if (getChildFragmentManager().findFragmentByTag("SubsLongFragment") == null) getChildFragmentManager().beginTransaction().add(R.id.subscription_layout, (Fragment) new SubsLongFragment(), "SubsLongFragment").commit();
    }

    /**
     * The host activity must implement OnMenuIconClickListener; any other activity makes this cast
     * throw ClassCastException.
     */
    public static void onNavigationClick(BillingFragment fragment) {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ((OnMenuIconClickListener) activity).onMenuIconClicked();
    }

    @Override
    public final void setupViewModel() {
        // Reading the value forces the lazy to build the view model.
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Context context = requireContext();
        // Colors and drawables are resolved again through requireContext() so they match the new
        // configuration; in DEVICE mode the views keep their current styling.
        if (ThemeModes.fromContext(context) != AppThemeType.DEVICE) {
            FragmentBillingBinding binding = getBinding();
            View scrollView = binding.container;
            scrollView.setBackground(null);
            Context context1 = requireContext();
            scrollView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context1, R.color.settingsBackground));
            Toolbar toolbar = binding.toolbar;
            toolbar.setNavigationIcon((Drawable) null);
            toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_menu));
            TextView textView = binding.toolbarTitle;
            ViewStyles.styleTitle(textView);
            Context context2 = requireContext();
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context2, com.radaee.R.color.text2));
            View materialCardView = binding.card;
            materialCardView.setBackground(null);
            materialCardView.setBackgroundResource(R.drawable.rounded_background);
        }
    }

    /**
     * Koin lookups for this component go through the platform's default global context.
     */
    @Override
    public final Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
