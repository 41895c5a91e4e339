/*
 * Settings screen for fixed-layout books. Its reader state comes from the activity's view model
 * store, resolved through Koin, and its tabs come from EpubFixedSettingsPagerAdapter. Both are
 * lazy and are built on first use rather than in the constructor. setupViewModel then repaints the
 * screen in the state's theme colours whenever the state changes.
 */
package com.valnotra.reader.epub.fixed.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;
import com.valnotra.reader.ui.common.settings.SettingsBaseFragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Settings screen for fixed-layout EPUBs, written like EpubReflowableSettingsFragment: general and
 * advanced tabs, repainted in the theme colours of the reader state it shares with the hosting
 * activity.
 */
public final class EpubFixedSettingsFragment extends SettingsBaseFragment {
    public static final String TAG = "EpubSettingsFragment";

    private final Lazy readerStateViewModel$delegate;
    private final Lazy settingsStateAdapter$delegate;

    public EpubFixedSettingsFragment() {
        Fragment fragment = this;
        Function0<FragmentActivity> activityProvider = fragment::requireActivity;
        // The factory is resolved from Koin with the activity as owner and the fragment's Koin
        // scope, with no qualifier or parameters.
        Function0<ViewModelProvider.Factory> factoryProvider = () -> GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) activityProvider.invoke(), Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
        // Using the activity's store means every fragment of that activity asking for
        // EpubFixedStateViewModel gets the same instance. The lazies defer requireActivity, which
        // would throw if called while the constructor runs, before the fragment is attached.
        this.readerStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), () -> activityProvider.invoke().getViewModelStore(), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
        // Built on the first getSettingsStateAdapter call, which needs the fragment attached for
        // requireContext and requireActivity.
        this.settingsStateAdapter$delegate = LazyKt.lazy(() -> new EpubFixedSettingsPagerAdapter(requireContext().getResources(), requireActivity()));
    }

    /**
     * Same form as the reflowable screen's factory method; the fixed reader adds it by this name.
     */
    public static EpubFixedSettingsFragment newInstance() {
        return new EpubFixedSettingsFragment();
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final BaseSettingsStateAdapter2 getSettingsStateAdapter() {
        return (BaseSettingsStateAdapter2) this.settingsStateAdapter$delegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        // Observing with the view lifecycle owner drops this observer when the view is destroyed.
        // A state without theme colours leaves the current colours in place.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), state -> {
            ReaderThemeColors readerThemeColors = ((EpubReaderState) state).getThemeConfiguration().readerThemeColors;
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
            }
        });
    }
}
