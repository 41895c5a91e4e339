/*
 * Hyphenation switch of the reflowable advanced settings. The reader state view model is taken
 * lazily from the activity's store, so this page reads and writes the same state as the reader.
 * The switch listener is set before the state observer starts, and the observer redraws the switch
 * and its label colour from every new state. The binding is kept only between onViewCreated and
 * onDestroyView.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookHyphenationMode;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsHyphenationBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Hyphenation page of the reflowable EPUB advanced settings, written like its siblings: one switch
 * sending ON or OFF to the activity-scoped reader state and redrawn from it.
 */
public final class EpubReflowableHyphenationFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableHyphenationFragment newInstance() {
            return new EpubReflowableHyphenationFragment();
        }
    }

    /**
     * Non-null only while the view exists. The observer reads it, and onDestroyView clears it so
     * the fragment holds no views past their lifetime.
     */
    private FragmentEpubReflowableSettingsHyphenationBinding _binding;
    private final Lazy readerStateViewModel$delegate;

    public EpubReflowableHyphenationFragment() {
        // Passing the layout id lets Fragment inflate it by default, so onViewCreated only has to
        // bind the inflated view.
        super(R.layout.fragment_epub_reflowable_settings_hyphenation);
        Fragment fragment = this;
        Function0<FragmentActivity> activityProvider = new ActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProvider = new ViewModelFactoryProvider(activityProvider, null, null, fragment);
        // Nothing is resolved here: the view model is created or fetched on the first getValue,
        // once the fragment has an activity.
        this.readerStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ViewModelStoreProvider(activityProvider), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentEpubReflowableSettingsHyphenationBinding binding = FragmentEpubReflowableSettingsHyphenationBinding.bind(view);
        // Setting the switch from state sends the mode the state already holds, which changes
        // nothing.
        binding.hyphenationSwitch.setOnCheckedChangeListener((button, isChecked) ->
                getReaderStateViewModel().changeHyphenationMode(isChecked ? BookHyphenationMode.ON : BookHyphenationMode.OFF));
        this._binding = binding;
        // Tied to the view lifecycle owner, so updates stop with the view this binding belongs to.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<EpubReaderState, Unit>) state -> {
            FragmentEpubReflowableSettingsHyphenationBinding current = this._binding;
            // Any mode other than ON, not just OFF, shows the switch unchecked.
            current.hyphenationSwitch.setChecked(state.getHyphenationMode() == BookHyphenationMode.ON);
            ReaderThemeColors colors = state.getThemeConfiguration().readerThemeColors;
            // Without theme colours the label keeps its current colour.
            if (colors != null) {
                current.hyphenationLabelTextView.setTextColor(colors.getItemsColor());
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }
}
