/*
 * Fills the highlights list of the reflowable EPUB reader and keeps it sorted and themed from view
 * models that belong to the host activity. The constructor only prepares two lazy view models
 * (reader content and reader state), built through Koin factories against the activity's
 * ViewModelStore. setupViewModel wires the data path: book content arrives first, and only then
 * are reader-state highlights mapped to BookHighlight, handed with the chapter contents to the
 * adapter, and sorted by the current sort type. A second, independent reader-state observer
 * applies theme changes. The observers are bound to the view lifecycle owner, so setupViewModel
 * must run while the fragment has a view.
 */
package com.valnotra.reader.epub.reflowable.higlights;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.EpubHighlight;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsAdapter;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsBaseFragment;
import com.valnotra.reader.epub.ui.utils.MapperKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.common.model.BookHighlightSortType;

public final class EpubReflowableHighlightsFragment extends EpubHighlightsBaseFragment {

    /**
     * Holds the factory method; the marker argument is ignored, so null is enough.
     */
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubHighlightsFragment";

    /**
     * Neither view model is resolved until its getter first calls getValue. Both come from the
     * activity's store, so every fragment asking that activity for the same class gets the same
     * instance.
     */
    private final Lazy readerStateViewModel$delegate;
    private final Lazy readerViewModel$delegate;
    /**
     * The sort-type observer currently attached by the reader-state callback. It is kept so it can
     * be removed before a replacement is added, which leaves at most one such observer from that
     * path on the sort-type LiveData.
     */
    private FunctionObserver sortTypeObserver;

    public EpubReflowableHighlightsFragment() {
        EpubReflowableHighlightsFragment epubHighlightsFragment = this;
        StateActivityProvider stateActivityProvider = new StateActivityProvider(epubHighlightsFragment);

        // Arguments are the view model class, the store producer, the creation-extras producer and
        // the factory producer. All of them go through requireActivity, so the first getValue
        // throws if the fragment is not attached at that moment.
        Lazy viewModel$default = FragmentViewModelLazyKt.createViewModelLazy(
            epubHighlightsFragment,
            Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class),
            new StateStoreProvider(stateActivityProvider),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ReflowableStateViewModelFactory(stateActivityProvider, null, null, epubHighlightsFragment));
        this.readerStateViewModel$delegate = viewModel$default;

        ReaderActivityProvider readerActivityProvider = new ReaderActivityProvider(epubHighlightsFragment);

        Lazy viewModel$default2 = FragmentViewModelLazyKt.createViewModelLazy(
            epubHighlightsFragment,
            Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class),
            new ReaderStoreProvider(readerActivityProvider),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ReaderViewModelFactory(readerActivityProvider, null, null, epubHighlightsFragment));
        this.readerViewModel$delegate = viewModel$default2;
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) readerStateViewModel$delegate.getValue();
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) readerViewModel$delegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        super.setupViewModel();

        EpubReflowableHighlightsFragment epubHighlightsFragment = this;

        LiveData<List<EpubChapterContent>> bookContent = getReaderViewModel().getBookContent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // A null content emission is skipped entirely, so no highlight mapping happens until
        // chapters are known.
        bookContent.observe(viewLifecycleOwner, new FunctionObserver(new Function1<List<EpubChapterContent>, Unit>() {

            @Override
            public final Unit invoke(List<EpubChapterContent> chapterContents) {
                if (chapterContents != null) {
                    epubHighlightsFragment.setChapterContents(chapterContents);
                    epubHighlightsFragment.logEvent("bookContent received. size = " + epubHighlightsFragment.getChapterContents().size());

                    LiveData<EpubReaderState> readerState = epubHighlightsFragment.getReaderStateViewModel().getReaderState();
                    LifecycleOwner viewLifecycleOwner2 = epubHighlightsFragment.getViewLifecycleOwner();

                    // Reader state is observed only after chapter contents are set, because the
                    // adapter needs those contents and their weights alongside the highlights.
                    readerState.observe(viewLifecycleOwner2, new FunctionObserver(new Function1<EpubReaderState, Unit>() {

                        @Override
                        public final Unit invoke(EpubReaderState epubReaderState) {
                            Object mappedHighlights;

                            if (epubReaderState.getHighlights() != null) {
                                ArrayList<EpubHighlight> highlights = epubReaderState.getHighlights();
                                if (highlights != null) {
                                    Iterable<EpubHighlight> highlightItems = highlights;
                                    // collectionSizeOrDefault returns the real size for a
                                    // Collection and 10 otherwise, so three highlights presize the
                                    // list to capacity 3.
                                    List converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(highlightItems, 10));

                                    for (EpubHighlight item : highlightItems) {
                                        converted.add(MapperKt.convert(item));
                                    }
                                    mappedHighlights = converted;
                                } else {
                                    mappedHighlights = new ArrayList<BookHighlight>();
                                }
                                // If the state carries no highlights, this whole block is skipped:
                                // the previous highlights, adapter contents and sort observer stay
                                // as they were, and only the visibility update below runs.
                                epubHighlightsFragment.setHighlights((ArrayList<BookHighlight>) mappedHighlights);

                                // Fails fast if the base class has no adapter yet, rather than
                                // dereferencing null on the next line.
                                Intrinsics.checkNotNull(epubHighlightsFragment.getHighlightsAdapter(), "");
                                ((EpubHighlightsAdapter) epubHighlightsFragment.getHighlightsAdapter()).setBookContents(epubHighlightsFragment.getChapterContents(), epubHighlightsFragment.getTotalChaptersWeights());

                                LiveData<BookHighlightSortType> currentHighlightSortType = epubHighlightsFragment.getHighlightsViewModel().getCurrentHighlightSortType();
                                LifecycleOwner viewLifecycleOwner3 = epubHighlightsFragment.getViewLifecycleOwner();

                                // Each reader-state emission builds a new sort observer. Removing
                                // the old one first keeps one sort per sort-type change instead of
                                // one per past emission. Because LiveData delivers its latest
                                // value to a new observer once the owner is started, the fresh
                                // observer sorts the newly mapped highlights immediately.
                                if (epubHighlightsFragment.sortTypeObserver != null) {
                                    currentHighlightSortType.removeObserver(epubHighlightsFragment.sortTypeObserver);
                                }
                                epubHighlightsFragment.sortTypeObserver = new FunctionObserver(new Function1<BookHighlightSortType, Unit>() {

                                    @Override
                                    public final Unit invoke(BookHighlightSortType sortType) {
                                        // The sort type is stored before the label refresh and the
                                        // re-sort, and both of those read the stored value.
                                        epubHighlightsFragment.setCurrentHighlightSortType(sortType);
                                        epubHighlightsFragment.setupSortLabel();
                                        epubHighlightsFragment.getHighlightsAdapter().setHighlightsWithSorting(epubHighlightsFragment.getHighlights(), epubHighlightsFragment.getCurrentHighlightSortType());
                                        return Unit.INSTANCE;
                                    }
                                });
                                currentHighlightSortType.observe(viewLifecycleOwner3, epubHighlightsFragment.sortTypeObserver);
                            }

                            // Runs on every reader-state emission, including those without
                            // highlights.
                            epubHighlightsFragment.updateHighlightsVisibility();

                            return Unit.INSTANCE;
                        }
                    }));
                }
                return Unit.INSTANCE;
            }
        }));

        // This observer does not wait for book content, so theme changes apply even before any
        // chapters arrive.
        LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();

        readerState.observe(viewLifecycleOwner3, new FunctionObserver(new Function1<EpubReaderState, Unit>() {

            @Override
            public final Unit invoke(EpubReaderState epubReaderState) {
                // The theme configuration is dereferenced without a check. The colours are stored
                // even when null, but updateThemeColors runs only for non-null colours.
                epubHighlightsFragment.setSystemThemeType(epubReaderState.getThemeConfiguration().systemThemeType);
                epubHighlightsFragment.setThemeColors(epubReaderState.getThemeConfiguration().readerThemeColors);
                com.valnotra.common.model.theme.ReaderThemeColors readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors;
                if (readerThemeColors != null) {
                    epubHighlightsFragment.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The form the Kotlin reader calls (EpubReflowableHighlightsFragment.newInstance()).
     */
    public static EpubReflowableHighlightsFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {

        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EpubReflowableHighlightsFragment newInstance() {
            return new EpubReflowableHighlightsFragment();
        }
    }
}
