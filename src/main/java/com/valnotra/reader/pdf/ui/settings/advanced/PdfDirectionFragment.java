/*
 * Shows and changes the PDF reader's page direction from a settings screen, using a
 * PdfReaderViewModel scoped to the hosting activity rather than to this fragment. The constructor
 * only builds a lazy handle, and the view model is resolved on first use, which must come after
 * the fragment is attached. setupViewModel mirrors each ReaderState into the direction toggle
 * group and theme colors, and changeViewDirection sends the user's choice back to the same view
 * model.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDirectionBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseDirectionFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.valnotra.common.model.BookViewDirection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PdfDirectionFragment extends BaseDirectionFragment {
    public static final Companion Companion = new Companion(null);
    private boolean hasDefaultDirection;
    /**
     * Resolved at most once, on the first getReaderViewModel call, from the activity's store,
     * extras and factory.
     */
    private final Lazy readerViewModelLazy;

    public PdfDirectionFragment() {
        final Function0<FragmentActivity> activityProvider = new PdfDirectionFragmentActivityProvider(this);
        // Store, creation extras and factory all come from requireActivity(), so fragments of the
        // same activity that ask for PdfReaderViewModel this way get one shared instance.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new PdfDirectionFragmentStoreProvider(activityProvider), () -> this.requireActivity().getDefaultViewModelCreationExtras(), new PdfDirectionFragmentFactoryProvider(activityProvider, null, null, this));
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModelLazy.getValue();
    }

    @Override
    public final boolean getHasDefaultDirection() {
        return this.hasDefaultDirection;
    }

    @Override
    public final void setupViewModel() {
        final FragmentSettingsDirectionBinding binding = getBinding();
        LiveData<ReaderState> readerState = getReaderViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Runs for each ReaderState the LiveData delivers, including its current value once the
        // view lifecycle starts. A null direction leaves the toggle selection untouched, and null
        // theme colors leave the current colors untouched.
        final Function1<ReaderState, Unit> onReaderStateChanged = state -> {
            BookViewDirection viewDirection = state.getViewDirection();
            if (viewDirection != null) {
                binding.directionToggleGroup.check(currentButton(viewDirection));
            }
            ReaderThemeColors readerThemeColors = state.getReaderTheme().readerThemeColors;
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        };
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and is
        // added again each time setupViewModel runs for a new view.
        readerState.observe(viewLifecycleOwner, new PdfDirectionFragmentObserver(onReaderStateChanged));
    }

    @Override
    public final void changeViewDirection(BookViewDirection viewDirection) {
        // Sends the choice into the same view model whose readerState this fragment observes.
        getReaderViewModel().changeViewDirection(viewDirection);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PdfDirectionFragment newInstance() {
            return new PdfDirectionFragment();
        }
    }
}
