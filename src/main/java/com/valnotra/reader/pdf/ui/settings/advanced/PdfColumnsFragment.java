/*
 * Settings page that shows and changes the PDF reader's column mode, using the PdfReaderViewModel
 * held by the host activity. Its constructor wires the same lazy activity-scoped view model as the
 * animation page. setupViewModel marks the current column mode whenever the reader state changes.
 * changeColumnMode hands the user's choice to that view model.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import kotlin.jvm.functions.Function1;

public final class PdfColumnsFragment extends BaseColumnsFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Nothing is created or fetched until the first getValue, so constructing the fragment needs
     * no activity.
     */
    private final Lazy readerViewModelDelegate;

    public PdfColumnsFragment() {
        Fragment fragment = this;
        // The reader view model is shared with the hosting activity.
        final PdfColumnsFragment$special$$inlined$sharedViewModel$default$1 pdfColumnsFragment$special$$inlined$sharedViewModel$default$1 = new PdfColumnsFragment$special$$inlined$sharedViewModel$default$1(fragment);
        // Every argument is deferred, so no activity is touched here. Store, extras and factory
        // all resolve through the same activity.
        this.readerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new PdfColumnsFragment$special$$inlined$sharedViewModel$default$3(pdfColumnsFragment$special$$inlined$sharedViewModel$default$1), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), new PdfColumnsFragment$special$$inlined$sharedViewModel$default$2(pdfColumnsFragment$special$$inlined$sharedViewModel$default$1, null, null, fragment));
    }

    private final PdfReaderViewModel getReaderViewModel() {
        // The first call resolves the view model, and this fails inside requireActivity if the
        // fragment is not yet attached.
        return (PdfReaderViewModel) this.readerViewModelDelegate.getValue();
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment
    public final void setupViewModel() {
        final PdfColumnsFragment fragment = this;
        // Tying the observer to the view's lifecycle stops updates once the view is destroyed;
        // this must run after the view exists.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new PdfColumnsFragment$sam$androidx_lifecycle_Observer$0((Function1<ReaderState, Unit>) state -> {
            fragment.checkColumnMode(state.getColumnMode());
            return Unit.INSTANCE;
        }));
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.BaseColumnsFragment
    public final void changeColumnMode(BookColumnMode mode) {
        Intrinsics.checkNotNullParameter(mode, "");
        // Only forwards the choice; the checked mode is updated by the observer above, not here.
        getReaderViewModel().changeColumnMode(mode);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PdfColumnsFragment newInstance() {
            return new PdfColumnsFragment();
        }
    }
}
