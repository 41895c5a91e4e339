/*
 * Settings page that shows and changes the PDF reader's page animation mode, using a
 * PdfReaderViewModel held by the host activity. The constructor wires a lazy view model from three
 * helpers: one yields the activity, one its store and one a Koin factory. setupViewModel observes
 * the reader state to check the matching toggle button and apply theme colours.
 * changeAnimationMode hands the user's choice to the same view model.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsAnimationBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseAnimationFragment;

import kotlin.Lazy;
import kotlin.Unit;

import com.valnotra.common.model.BookAnimationMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import kotlin.jvm.functions.Function1;

public final class PdfAnimationFragment extends BaseAnimationFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Nothing is created or fetched until the first getValue, so constructing the fragment needs
     * no activity.
     */
    private final Lazy readerStateViewModelDelegate;

    public PdfAnimationFragment() {
        Fragment fragment = this;
        // The reader view model is shared with the hosting activity.
        final PdfAnimationFragment$special$$inlined$sharedViewModel$default$1 pdfAnimationFragment$special$$inlined$sharedViewModel$default$1 = new PdfAnimationFragment$special$$inlined$sharedViewModel$default$1(fragment);
        // Every argument is a deferred function, so this line touches no activity yet. The extras
        // lambda also reads the activity, so store, extras and factory all refer to the same
        // owner.
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new PdfAnimationFragment$special$$inlined$sharedViewModel$default$3(pdfAnimationFragment$special$$inlined$sharedViewModel$default$1), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), new PdfAnimationFragment$special$$inlined$sharedViewModel$default$2(pdfAnimationFragment$special$$inlined$sharedViewModel$default$1, null, null, fragment));
    }

    private final PdfReaderViewModel getReaderStateViewModel() {
        // The first call resolves the view model, and this fails inside requireActivity if the
        // fragment is not yet attached.
        return (PdfReaderViewModel) this.readerStateViewModelDelegate.getValue();
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseAnimationFragment
    public final void setupViewModel() {
        final FragmentSettingsAnimationBinding binding = getBinding();
        LiveData<ReaderState> readerState = getReaderStateViewModel().getReaderState();
        // Observing with the view's lifecycle stops updates when the view is destroyed, so the
        // binding is never touched after that; getViewLifecycleOwner throws if no view exists yet.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final PdfAnimationFragment fragment = this;
        readerState.observe(viewLifecycleOwner, new PdfAnimationFragment$sam$androidx_lifecycle_Observer$0((Function1<ReaderState, Unit>) state -> {
            // The value from currentButton is used as the id of the toggle button to check for the
            // current mode.
            binding.animationToggleGroup.check(fragment.currentButton(state.getAnimationMode()));
            ReaderThemeColors readerThemeColors = state.getReaderTheme().readerThemeColors;
            // When the theme carries no colours, the colours from the last update stay in place.
            if (readerThemeColors != null) {
                fragment.updateThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseAnimationFragment
    public final void changeAnimationMode(BookAnimationMode mode) {
        Intrinsics.checkNotNullParameter(mode, "");
        // Only forwards the choice; the toggle's checked state is set by the observer, not here.
        getReaderStateViewModel().changeAnimationMode(mode);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PdfAnimationFragment newInstance() {
            return new PdfAnimationFragment();
        }
    }
}
