/*
 * Shows the table of contents for the PDF reader. Companion.newInstance stores the current chapter
 * index in the arguments, and onCreate reads it back. setupViewModel then subscribes to the
 * activity-scoped reader view model for the document, the entry list and the reader theme. When
 * entries arrive, the fragment finds the first entry for the stored chapter and passes the list
 * and that position to the base class for display and scrolling. A click publishes the chosen
 * entry on a second activity-scoped view model.
 */
package com.valnotra.reader.pdf.ui.contents.toc;

import android.os.Bundle;

import com.valnotra.common.model.TocItem;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.contents.toc.BaseTocFragment;
import com.radaee.pdf.Document;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PdfTocFragment extends BaseTocFragment {
    /**
     * This is the argument key. newInstance and onCreate spell the same text as a literal, so all
     * three must stay identical.
     */
    private static final String ARGS_CURRENT_INDEX = "currentIndex";
    public static final Companion Companion;
    public static final String TAG = "PdfTocFragment";
    /**
     * Holds the chapter index that was open when the screen was created. It is compared with each
     * entry's getChapterIndex.
     */
    private int currentIndex;
    /**
     * Holds the last Document emitted by the reader view model. This class only stores it.
     */
    private Document document;
    private final Lazy readerViewModelLazy;
    private final Lazy tocViewModelLazy;

    public static final class Companion {
        private Companion() {
        }

        public final PdfTocFragment newInstance(int currentIndex) {
            PdfTocFragment pdfTocFragment = new PdfTocFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("currentIndex", currentIndex);
            pdfTocFragment.setArguments(bundle);
            return pdfTocFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) readerViewModelLazy.getValue();
    }

    private final PdfTocViewModel getTocViewModel() {
        return (PdfTocViewModel) tocViewModelLazy.getValue();
    }

    public PdfTocFragment() {
        ReaderActivityProvider readerActivityProvider = new ReaderActivityProvider(this);
        // Both view models are resolved lazily from the activity's ViewModelStore through a Koin
        // factory, so they are shared with the activity and its other fragments. The lookup
        // happens on first use, which must come after attachment because requireActivity throws
        // before then.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new ReaderStoreProvider(readerActivityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), new ReaderFactoryProvider(readerActivityProvider, null, null, this));
        TocActivityProvider tocActivityProvider = new TocActivityProvider(this);
        this.tocViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfTocViewModel.class), new TocStoreProvider(tocActivityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), new TocFactoryProvider(tocActivityProvider, null, null, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if no arguments were set, so the fragment must be built through
        // newInstance.
        this.currentIndex = requireArguments().getInt("currentIndex");
    }

    @Override
    public final void setupViewModel() {
        PdfReaderViewModel readerViewModel = getReaderViewModel();
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed. This means setupViewModel must run only after the view exists.
        readerViewModel.getDocument().observe(getViewLifecycleOwner(), new FunctionObserver<Document>(document -> {
            this.document = document;
            return Unit.INSTANCE;
        }));
        readerViewModel.getTocItems().observe(getViewLifecycleOwner(), new FunctionObserver<List<? extends TocItem>>(list -> {
            // Position of the item for the current chapter, or -1 when none matches
            Iterator<? extends TocItem> it = list.iterator();
            // Example: for entries with chapter indices 0, 2, 2, 5 and currentIndex 2, the loop
            // stops at the second entry and gives 1. For currentIndex 3 it runs past the end and
            // gives -1.
            int currentPosition = 0;
            while (true) {
                if (!it.hasNext()) {
                    currentPosition = -1;
                    break;
                } else if (it.next().getChapterIndex() == currentIndex) {
                    break;
                } else {
                    currentPosition++;
                }
            }
            updateTocItemsAndScrollToCurrent(list, currentPosition);
            return Unit.INSTANCE;
        }));
        readerViewModel.getReaderState().observe(getViewLifecycleOwner(), new FunctionObserver<ReaderState>(readerState -> {
            ReaderThemeColors readerThemeColors = readerState.getReaderTheme().readerThemeColors;
            // A theme without colors leaves the colors currently shown unchanged.
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void onItemClicked(TocItem tocItem) {
        // This assumes every item in the list is a TocItem. Any other TocItem fails the cast at
        // click time.
        getTocViewModel().setCurrentTocItem((TocItem) tocItem);
    }
}
