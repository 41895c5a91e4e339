/*
 * Margin steppers of the reflowable advanced settings. Each of the two MarginControlButtons gets a
 * decrease action and an increase action, and each action only calls the matching view model
 * method. A button shows a new value only when the changed state comes back through the observer,
 * which passes it the margin and the theme colours. The view model comes lazily from the
 * activity's store, and the binding lives from onViewCreated to onDestroyView.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsMarginsBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Margins page of the reflowable EPUB advanced settings, written like its siblings: two
 * MarginControlButtons step the vertical and horizontal margins of the activity-scoped reader
 * state and are redrawn from it.
 */
public final class EpubReflowableMarginsFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableMarginsFragment newInstance() {
            return new EpubReflowableMarginsFragment();
        }
    }

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; the observer reads it between
     * these two points.
     */
    private FragmentEpubReflowableSettingsMarginsBinding _binding;
    private final Lazy readerStateViewModel$delegate;

    public EpubReflowableMarginsFragment() {
        // Fragment inflates this layout itself, and onViewCreated binds the result.
        super(R.layout.fragment_epub_reflowable_settings_margins);
        Fragment fragment = this;
        Function0<FragmentActivity> activityProvider = new ActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProvider = new ViewModelFactoryProvider(activityProvider, null, null, fragment);
        // The view model is fetched on first use, after the fragment is attached, not while the
        // constructor runs.
        this.readerStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ViewModelStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentEpubReflowableSettingsMarginsBinding binding = FragmentEpubReflowableSettingsMarginsBinding.bind(view);
        // The actions are Kotlin function types, so each lambda returns Unit.INSTANCE. A click
        // never touches the button's shown value directly.
        binding.verticalMarginsButton.setDecreaseClickAction(() -> {
            getReaderStateViewModel().decreaseVerticalMargin();
            return Unit.INSTANCE;
        });
        binding.verticalMarginsButton.setIncreaseClickAction(() -> {
            getReaderStateViewModel().increaseVerticalMargin();
            return Unit.INSTANCE;
        });
        // The horizontal margins follow the same pattern with their own pair of view model
        // methods.
        binding.horizontalMarginsButton.setDecreaseClickAction(() -> {
            getReaderStateViewModel().decreaseHorizontalMargin();
            return Unit.INSTANCE;
        });
        binding.horizontalMarginsButton.setIncreaseClickAction(() -> {
            getReaderStateViewModel().increaseHorizontalMargin();
            return Unit.INSTANCE;
        });
        this._binding = binding;
        // Each state emission redraws both buttons, whichever margin changed. The observer is tied
        // to the view lifecycle.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<EpubReaderState, Unit>) state -> {
            FragmentEpubReflowableSettingsMarginsBinding current = this._binding;
            // The theme colours are passed without a null check, unlike the sibling pages.
            current.verticalMarginsButton.updateState(state.getMargins().getVerticalMargin(), state.getThemeConfiguration().readerThemeColors);
            current.horizontalMarginsButton.updateState(state.getMargins().getHorizontalMargin(), state.getThemeConfiguration().readerThemeColors);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }
}
