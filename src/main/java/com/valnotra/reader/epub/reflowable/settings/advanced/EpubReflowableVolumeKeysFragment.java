/*
 * Binds the volume-keys switch of the settings screen to the EPUB reflowable reader state, which
 * is held in a view model scoped to the host activity. The constructor only builds a lazy handle,
 * so the view model is resolved through Koin the first time it is read. setupViewModel observes
 * reader state for the view's lifetime: it recolors the screen when theme colors are present and
 * checks the switch only for PAGE_TURN mode. A toggle goes back through changeVolumeKeysMode,
 * which makes a round trip: toggle, new mode, new state, then the switch is set again.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubVolumeKeysMode;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsVolumeKeysBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseVolumeKeysFragment;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class EpubReflowableVolumeKeysFragment extends BaseVolumeKeysFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy readerStateViewModelLazy;

    public EpubReflowableVolumeKeysFragment() {
        Fragment fragment = this;
        // The reader state view model is shared with the host activity.
        Function0<FragmentActivity> ownerProducer = fragment::requireActivity;
        // Builds the factory with the activity as owner and the fragment's Koin scope, so
        // dependencies come from that scope while the instance stays tied to the activity.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> GetViewModelFactoryKt.getViewModelFactory(
                ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class),
                null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
        Function0<ViewModelStore> storeProducer = () -> ownerProducer.invoke().getViewModelStore();
        // Both the store and the creation extras come from the activity, so fragments of the same
        // activity get one instance; nothing is created until getValue runs, and that needs an
        // attached activity.
        readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), storeProducer, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) readerStateViewModelLazy.getValue();
    }

    /**
     * A null theme color set leaves the current colors unchanged. The switch is checked only when
     * the mode equals PAGE_TURN, so NONE or any other mode shows it unchecked.
     */
    private static void onReaderStateChanged(EpubReflowableVolumeKeysFragment epubReflowableVolumeKeysFragment, EpubReaderState epubReaderState) {
        ReaderThemeColors readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors;
        if (readerThemeColors != null) {
            epubReflowableVolumeKeysFragment.updateThemeColors(readerThemeColors);
        }
        ((FragmentSettingsVolumeKeysBinding) epubReflowableVolumeKeysFragment.getBinding()).volumeKeysSwitch.setChecked(epubReaderState.getVolumeKeysMode() == EpubVolumeKeysMode.PAGE_TURN);
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseVolumeKeysFragment
    public final void changeVolumeKeysMode(boolean z) {
        // Maps the switch to the mode: true gives PAGE_TURN and false gives NONE. The observer
        // then echoes the stored mode back onto the switch.
        getReaderStateViewModel().changeVolumeKeysMode(z ? EpubVolumeKeysMode.PAGE_TURN : EpubVolumeKeysMode.NONE);
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseVolumeKeysFragment
    public final void setupViewModel() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so getBinding is not reached after that.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new Observer<EpubReaderState>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(EpubReaderState t) {
                EpubReflowableVolumeKeysFragment.onReaderStateChanged(EpubReflowableVolumeKeysFragment.this, t);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments and sets no argument bundle, so every instance starts the same.
         */
        public final EpubReflowableVolumeKeysFragment newInstance() {
            return new EpubReflowableVolumeKeysFragment();
        }
    }
}
