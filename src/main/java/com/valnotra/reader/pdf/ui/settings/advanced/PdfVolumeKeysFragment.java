/*
 * Lets the user switch volume-key page turning on or off for the PDF reader by tying a settings
 * switch to the reader view model. The view model is resolved lazily through Koin. setupViewModel
 * observes the reader state and pushes the theme colors and the switch position to the view.
 * changeVolumeKeysMode writes the user's choice back, so the switch mirrors the state instead of
 * holding its own.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsVolumeKeysBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseVolumeKeysFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class PdfVolumeKeysFragment extends BaseVolumeKeysFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy readerViewModel$delegate;
    
    public PdfVolumeKeysFragment() {
        // The view model lives in the host activity's store, so it is shared with the reader screen
        Function0<FragmentActivity> ownerProducer = () -> requireActivity();
        // The factory comes from this fragment's Koin scope, with the activity as owner and no
        // qualifier or parameters.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> GetViewModelFactoryKt.getViewModelFactory(
                ownerProducer.invoke(),
                Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class),
                null,
                null, null, AndroidKoinScopeExtKt.getKoinScope(this));
        Function0<ViewModelStore> storeProducer = () -> ownerProducer.invoke().getViewModelStore();
        // Nothing is resolved until the first read, so getReaderViewModel must only be called
        // while the fragment is attached, because requireActivity throws otherwise.
        readerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class),
                storeProducer, () -> this.requireActivity().getDefaultViewModelCreationExtras(),
                factoryProducer);
    }
    
    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) readerViewModel$delegate.getValue();
    }
    
    @Override
    public final void setupViewModel() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // getBinding is only used while the view exists.
        getReaderViewModel().getReaderState()
                .observe(getViewLifecycleOwner(), (ReaderState state) -> {
                    ReaderThemeColors readerThemeColors = state.getReaderTheme().readerThemeColors;
                    // A null color set keeps the current colors, and the switch is still updated.
                    if (readerThemeColors != null) {
                        updateThemeColors(readerThemeColors);
                    }
                    ((FragmentSettingsVolumeKeysBinding) getBinding()).volumeKeysSwitch
                            .setChecked(state.getVolumeKeysMode() == PdfVolumeKeysMode.PAGE_TURN);
                });
    }
    
    @Override
    public final void changeVolumeKeysMode(boolean isChecked) {
        // Checked maps to PAGE_TURN and unchecked to NONE; the observer maps back, so any mode
        // other than PAGE_TURN shows the switch as off.
        getReaderViewModel()
                .changeVolumeKeysMode(isChecked ? PdfVolumeKeysMode.PAGE_TURN : PdfVolumeKeysMode.NONE);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /**
         * Returns a new fragment with no arguments; the marker-taking constructor below only
         * delegates to the private one.
         */
        public final PdfVolumeKeysFragment newInstance() {
            return new PdfVolumeKeysFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
