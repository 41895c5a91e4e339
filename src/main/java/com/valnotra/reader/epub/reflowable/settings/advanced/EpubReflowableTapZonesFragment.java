/*
 * Connects the shared tap-zones settings page to the reflowable reader state in both directions.
 * setupViewModel observes the activity-scoped state and pushes its tap zones and theme colours
 * into the base page. It also observes the updated zones of the tap-zones view model and writes
 * them back with changeTapZones. Both observers are tied to the view lifecycle.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZonesBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Tap-zone settings page for the reflowable EPUB reader, written like its fixed-layout sibling:
 * reader state flows in from EpubReflowableStateViewModel, and edits from the tap-zones view model
 * flow back to it.
 */
public final class EpubReflowableTapZonesFragment extends TapZonesBaseFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableTapZonesFragment newInstance() {
            return new EpubReflowableTapZonesFragment();
        }
    }

    /**
     * Lazy, so the view model is taken from the activity's store only on first use, after the
     * fragment is attached.
     */
    private final Lazy readerStateViewModelLazy;

    public EpubReflowableTapZonesFragment() {
        // Unlike the sibling pages, no layout id is given here; the implicit no-argument super
        // constructor runs.
        Fragment fragment = this;
        Function0<FragmentActivity> activityProvider = new ActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProvider = new ViewModelFactoryProvider(activityProvider, null, null, fragment);
        this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ViewModelStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModelLazy.getValue();
    }

    @Override
    public final void setupViewModel() {
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<EpubReaderState, Unit>) state -> {
            // Every state emission resets the zones shown, not only emissions where the zones
            // changed.
            setTapZones(state.getTapZones());
            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            // Without theme colours the page keeps its current colours.
            if (readerThemeColors != null) {
                setThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
        getTapZonesViewModel().getUpdatedTapZones().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<TapZones, Unit>) zones -> {
            // Each updated zones value goes straight to the reader state; if the state changes,
            // the observer above sees it.
            getReaderStateViewModel().changeTapZones(zones);
            return Unit.INSTANCE;
        }));
    }
}
