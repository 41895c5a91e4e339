/*
 * Alignment picker of the reflowable advanced settings, with four CheckBoxes, one per alignment. A
 * click works out the new alignment from the current state, not from the box, and sends it to the
 * activity-scoped view model. The observer then sets all four boxes and their text colour from the
 * state. The view model is fetched lazily, and the binding lives from onViewCreated to
 * onDestroyView.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookTextAlignment;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsTextAlignmentBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Text alignment page of the reflowable EPUB advanced settings, written like its siblings: the
 * alignment lives only in the activity-scoped reader state. Tapping the checked alignment again
 * goes back to the book's own alignment (DEFAULT).
 */
public final class EpubReflowableTextAlignmentFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EpubReflowableTextAlignmentFragment newInstance() {
            return new EpubReflowableTextAlignmentFragment();
        }
    }

    /**
     * Read by updateState from the observer, and cleared in onDestroyView.
     */
    private FragmentEpubReflowableSettingsTextAlignmentBinding _binding;
    private final Lazy readerStateViewModel$delegate;

    public EpubReflowableTextAlignmentFragment() {
        super(R.layout.fragment_epub_reflowable_settings_text_alignment);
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
        FragmentEpubReflowableSettingsTextAlignmentBinding binding = FragmentEpubReflowableSettingsTextAlignmentBinding.bind(view);
        // The listeners are set before the observer starts, so the first state delivered already
        // finds the buttons wired.
        setupButton(binding.leftButton, BookTextAlignment.LEFT);
        setupButton(binding.centerButton, BookTextAlignment.CENTER);
        setupButton(binding.rightButton, BookTextAlignment.RIGHT);
        setupButton(binding.justifyButton, BookTextAlignment.JUSTIFY);
        this._binding = binding;
        // Observed with the view lifecycle owner, so updates stop with this view.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<EpubReaderState, Unit>) state -> {
            updateState(state);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    private final void setupButton(CheckBox button, BookTextAlignment alignment) {
        // By the time this runs the CheckBox has already toggled itself. updateState sets it again
        // from each new state, so the boxes follow the state, not the tap.
        button.setOnClickListener(view -> {
            // Example: the state holds LEFT and left is clicked, so DEFAULT is sent; if center is
            // clicked instead, CENTER is sent. A null state counts as not matching, so the clicked
            // alignment is sent.
            EpubReaderState state = getReaderStateViewModel().getReaderState().getValue();
            boolean unchecking = state != null && state.getTextAlignment() == alignment;
            getReaderStateViewModel().changeTextAlignment(unchecking ? BookTextAlignment.DEFAULT : alignment);
        });
    }

    private final void updateState(EpubReaderState state) {
        // Exactly one box ends up checked for each of the four alignments; DEFAULT or any other
        // value leaves all four unchecked.
        FragmentEpubReflowableSettingsTextAlignmentBinding binding = this._binding;
        BookTextAlignment alignment = state.getTextAlignment();
        binding.leftButton.setChecked(alignment == BookTextAlignment.LEFT);
        binding.centerButton.setChecked(alignment == BookTextAlignment.CENTER);
        binding.rightButton.setChecked(alignment == BookTextAlignment.RIGHT);
        binding.justifyButton.setChecked(alignment == BookTextAlignment.JUSTIFY);
        // Null theme colours leave the button text colours unchanged.
        ReaderThemeColors colors = state.getThemeConfiguration().readerThemeColors;
        if (colors != null) {
            binding.leftButton.setTextColor(colors.getItemsColor());
            binding.centerButton.setTextColor(colors.getItemsColor());
            binding.rightButton.setTextColor(colors.getItemsColor());
            binding.justifyButton.setTextColor(colors.getItemsColor());
        }
    }
}
