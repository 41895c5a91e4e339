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

import kotlin.Lazy;

public final class BillingFragment extends setRemoveDuration<getSpaceForChildren> implements removeUpdatedBook {

    static {
        // The Companion instance is created and then discarded.
        new Companion((byte) 0);
    }

    /**
     * This is resolved on first getValue, which happens in setupViewModel.
     */
    private final Lazy viewModel;

    public BillingFragment() {
        super(R.layout.fragment_billing);
        // Both providers take this activity provider. SettingsViewModel therefore lives in the
        // host activity's store and is shared with that activity's other fragments.
        final ActivityProvider activityProvider = new ActivityProvider(this);
        viewModel = getExtras.asBinder(this, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SettingsViewModel.class), new ViewModelStoreProvider(activityProvider), new ViewModelFactoryProvider(activityProvider, this));
    }

    @Override
    public final accessemitInternal<LayoutInflater, ViewGroup, Boolean, getSpaceForChildren> getBindingInflater() {
        return FragmentBillingInflater.INSTANCE;
    }

    @Override
    public final void setupView() {
        ((getSpaceForChildren) getBinding()).asInterface.setNavigationOnClickListener(view -> onNavigationClick(this));

        // It goes through the child fragment manager, so the subscription fragment follows this
        // fragment's lifecycle. It is tagged "SubsLongFragment".
        flagRemovedAndOffsetPosition.asInterface(getChildFragmentManager(), R.id.subscription_layout, (Fragment) new WorkerParameters(), "SubsLongFragment");
    }

    public static void onNavigationClick(BillingFragment fragment) {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        ((saveOldPositions) activity).onMenuIconClicked();
    }

    @Override
    public final void setupViewModel() {
        // Calling getValue forces the lazy view model to be created, even though the local is
        // unused.
        SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel.getValue();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        accessgetBookshelfViewModel.onTransact(configuration, "");
        super.onConfigurationChanged(configuration);
        Context context = requireContext();
        accessgetBookshelfViewModel.e1(context, "");
        // Restyling runs only when getDefaultImpl does not report DEVICE. On DEVICE the layout's
        // own styling stays.
        if (getJobwork_runtime_release.getDefaultImpl(context) != buildAdapterChangeFlagsForAnimations.DEVICE) {
            getSpaceForChildren binding = getBinding();
            View scrollView = binding.onTransact;
            accessgetBookshelfViewModel.onTransact(scrollView);
            accessgetBookshelfViewModel.onTransact(scrollView, "");
            scrollView.setBackground(null);
            Context context1 = requireContext();
            accessgetBookshelfViewModel.e1(context1, "");
            accessgetBookshelfViewModel.onTransact(context1, "");
            scrollView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context1, R.color.settingsBackground));
            Toolbar toolbar = binding.asInterface;
            toolbar.setNavigationIcon((Drawable) null);
            toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_menu));
            TextView textView = binding.asBinder;
            accessgetBookshelfViewModel.onTransact(textView);
            detachViewInternal.onTransact(textView);
            Context context2 = requireContext();
            accessgetBookshelfViewModel.e1(context2, "");
            accessgetBookshelfViewModel.onTransact(context2, "");
            // This color comes from a different R class than the other resources here.
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context2, com.radaee.R.color.text2));
            View materialCardView = binding.e1;
            accessgetBookshelfViewModel.onTransact(materialCardView);
            accessgetBookshelfViewModel.onTransact(materialCardView, "");
            materialCardView.setBackground(null);
            materialCardView.setBackgroundResource(R.drawable.rounded_background);
        }
    }

    @Override
    public final getUpdatedBooks getKoin() {
        accessgetSyncSeriesUseCasep useCase = accessgetSyncSeriesUseCasep.onTransact;
        return accessgetSyncSeriesUseCasep.asBinder().getDefaultImpl();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
