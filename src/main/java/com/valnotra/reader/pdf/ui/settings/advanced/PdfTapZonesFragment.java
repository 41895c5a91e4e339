/*
 * Connects the tap-zone settings screen to the PDF reader's activity-scoped PdfReaderViewModel in
 * both directions. setupViewModel copies each ReaderState's tap zones and theme colors into the
 * base fragment. It also pushes every value from the tap-zones view model's updatedTapZones back
 * into the reader view model through changeTapZones. The view model is resolved lazily from the
 * activity, so it must not be touched before the fragment is attached.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZonesBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PdfTapZonesFragment extends TapZonesBaseFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy readerViewModelLazy;

    public PdfTapZonesFragment() {
        final Function0<FragmentActivity> activityProvider = new PdfTapZonesFragmentActivityProvider(this);
        // Uses the activity's store, extras and Koin factory, so this screen shares its
        // PdfReaderViewModel with other fragments of the same activity.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new PdfTapZonesFragmentStoreProvider(activityProvider), () -> this.requireActivity().getDefaultViewModelCreationExtras(), new PdfTapZonesFragmentFactoryProvider(activityProvider, null, null, this));
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModelLazy.getValue();
    }

    @Override
    public final void setupViewModel() {
        LiveData<ReaderState> readerState = getReaderViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tap zones are passed on unchecked, but theme colors only when non-null, so the previous
        // colors stay in place otherwise.
        final Function1<ReaderState, Unit> onReaderStateChanged = state -> {
            setTapZones(state.getTapZones());
            ReaderThemeColors readerThemeColors = state.getReaderTheme().readerThemeColors;
            if (readerThemeColors != null) {
                setThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        };
        readerState.observe(viewLifecycleOwner, new PdfTapZonesFragmentObserver(onReaderStateChanged));
        LiveData<TapZones> updatedTapZones = getTapZonesViewModel().getUpdatedTapZones();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Edits made through getTapZonesViewModel() reach the reader only through this observer. A
        // null value makes checkNotNull throw NullPointerException instead of reaching
        // changeTapZones.
        final Function1<TapZones, Unit> onTapZonesUpdated = tapZones -> {
            PdfReaderViewModel readerViewModel = getReaderViewModel();
            Intrinsics.checkNotNull(tapZones);
            readerViewModel.changeTapZones(tapZones);
            return Unit.INSTANCE;
        };
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed.
        updatedTapZones.observe(viewLifecycleOwner2, new PdfTapZonesFragmentObserver(onTapZonesUpdated));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PdfTapZonesFragment newInstance() {
            return new PdfTapZonesFragment();
        }
    }
}
