/*
 * Shows the book's highlights in the fixed-layout EPUB reader, using two view models held by the
 * hosting activity. setupViewModel chains observers. Once EpubReaderViewModel emits chapter
 * contents, the fragment starts observing reader state. Each state that carries highlights
 * converts them to BookHighlight, gives the chapters and weights to the adapter, and then
 * re-subscribes to the sort type, which sorts and shows the list. A separate observer on the same
 * reader state applies the theme type and colors, independent of content loading.
 */
package com.valnotra.reader.epub.fixed.higlights;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.valnotra.common.model.BookHighlightSortType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsAdapter;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsBaseFragment;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;


public final class EpubFixedHighlightsFragment extends EpubHighlightsBaseFragment {
    /**
     * Resolved on first getValue from the activity's ViewModelStore through the Koin factory. The
     * fragment therefore shares the instance the activity holds instead of owning one.
     */
    private final Lazy readerStateViewModelLazy;
    private final Lazy readerViewModelLazy;
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubHighlightsFragment";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static EpubFixedHighlightsFragment newInstance() {
            return new EpubFixedHighlightsFragment();
        }
    }

    public EpubFixedHighlightsFragment() {
        Fragment fragment = this;
        Function0<FragmentActivity> stateOwnerProducer = new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$1(fragment);
        Function0<ViewModelProvider.Factory> stateFactoryProducer = new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$2(stateOwnerProducer, null, null, fragment);
        // The creation-extras lambda also calls requireActivity. Like the owner producer, it runs
        // only when the lazy is first read, so that read must happen after attachment.
        this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$3(stateOwnerProducer), () -> requireActivity().getDefaultViewModelCreationExtras(), stateFactoryProducer);
        Function0<FragmentActivity> readerOwnerProducer = new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$4(fragment);
        Function0<ViewModelProvider.Factory> readerFactoryProducer = new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$5(readerOwnerProducer, null, null, fragment);
        // EpubReaderViewModel gets its own owner, store and factory producers, but they resolve to
        // the same activity. Both view models therefore outlive this fragment's view.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), new EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$6(readerOwnerProducer), () -> requireActivity().getDefaultViewModelCreationExtras(), readerFactoryProducer);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModelLazy.getValue();
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModelLazy.getValue();
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();
        LiveData<List<EpubChapterContent>> bookContent = getReaderViewModel().getBookContent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        EpubFixedHighlightsFragment fragment = this;
        // Highlights are mapped only once the chapter contents are known
        Function1 onBookContent = (Function1<List, Unit>) list -> {
            // A null emission is ignored completely. Earlier chapter contents and observers stay
            // as they were.
            if (list != null) {
                fragment.setChapterContents(list);
                fragment.logEvent("bookContent received. size = " + fragment.getChapterContents().size());
                LiveData<EpubReaderState> highlightsReaderState = fragment.getReaderStateViewModel().getReaderState();
                LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
                Function1 onReaderState = (Function1<EpubReaderState, Unit>) state -> {
                    // A state with null highlights skips mapping and sorting but still updates
                    // visibility at the end.
                    if (state.getHighlights() != null) {
                        ArrayList<EpubHighlight> highlights = state.getHighlights();
                        List bookHighlights;
                        if (highlights != null) {
                            // The capacity matches the source list. collectionSizeOrDefault falls
                            // back to 10 only for iterables that are not Collections, so an
                            // ArrayList of 5 highlights gives a capacity of 5.
                            ArrayList converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(highlights, 10));
                            for (EpubHighlight highlight : highlights) {
                                converted.add(MapperKt.convert(highlight));
                            }
                            bookHighlights = converted;
                        } else {
                            bookHighlights = new ArrayList<>();
                        }
                        fragment.setHighlights((ArrayList) bookHighlights);
                        HighlightsAdapter highlightsAdapter = fragment.getHighlightsAdapter();
                        Intrinsics.checkNotNull(highlightsAdapter, "");
                        ((EpubHighlightsAdapter) highlightsAdapter).setBookContents(fragment.getChapterContents(), fragment.getTotalChaptersWeights());
                        LiveData<BookHighlightSortType> currentHighlightSortType = fragment.getHighlightsViewModel().getCurrentHighlightSortType();
                        LifecycleOwner viewLifecycleOwner3 = fragment.getViewLifecycleOwner();
                        Function1 onSortType = (Function1<BookHighlightSortType, Unit>) sortType -> {
                            // The sorting call below reads the type back through
                            // getCurrentHighlightSortType, so it has to be stored first.
                            fragment.setCurrentHighlightSortType(sortType);
                            fragment.setupSortLabel();
                            HighlightsAdapter highlightsAdapter2 = fragment.getHighlightsAdapter();
                            ArrayList<BookHighlight> highlights2 = fragment.getHighlights();
                            Intrinsics.checkNotNull(highlights2);
                            // Uses the highlights set earlier in the reader-state callback. As a
                            // result, a sort change re-sorts the list from the latest state that
                            // carried highlights.
                            highlightsAdapter2.setHighlightsWithSorting(highlights2, fragment.getCurrentHighlightSortType());
                            return Unit.INSTANCE;
                        };
                        // This block runs on every reader-state emission with highlights. Removing
                        // all observers this view owner has on the sort type keeps only one sort
                        // observer, and the new one at once receives the current sort type.
                        currentHighlightSortType.removeObservers(viewLifecycleOwner3);
                        currentHighlightSortType.observe(viewLifecycleOwner3, new EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(onSortType));
                    }
                    // Runs for every reader-state emission, including those without highlights.
                    fragment.updateHighlightsVisibility();
                    return Unit.INSTANCE;
                };
                // Registered inside the content callback, so reader state is only handled once
                // chapter contents are set. LiveData delivers the current state right away if one
                // already exists.
                highlightsReaderState.observe(viewLifecycleOwner2, new EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(onReaderState));
            }
            return Unit.INSTANCE;
        };
        bookContent.observe(viewLifecycleOwner, new EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(onBookContent));
        LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Theme handling observes reader state directly rather than inside the content callback.
        // Colors therefore apply even before any chapter contents arrive.
        Function1 onThemeState = (Function1<EpubReaderState, Unit>) state -> {
            fragment.setSystemThemeType(state.getThemeConfiguration().systemThemeType);
            fragment.setThemeColors(state.getThemeConfiguration().readerThemeColors);
            com.valnotra.common.model.theme.ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            // setThemeColors above accepts the value even when it is null, but updateThemeColors
            // is only called with non-null colors.
            if (readerThemeColors != null) {
                fragment.updateThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        };
        readerState.observe(viewLifecycleOwner2, new EpubFixedHighlightsFragment$sam$androidx_lifecycle_Observer$0(onThemeState));
    }
}
