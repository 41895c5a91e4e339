/*
 * Shows the PDF reader's highlights list and sends the user's edits to two view models kept in the
 * host activity's store. PdfReaderViewModel supplies the highlights document, the reader state and
 * the table-of-contents items. PdfHighlightsViewModel handles sorting, export, tags and highlight
 * changes. setupViewModel attaches a chain of LiveData observers: the document observer attaches
 * the reader-state observer, and that observer attaches the sort-type and table-of-contents
 * observers. Each is removed before it is added again, so repeated emissions do not pile up
 * copies. The overridden callbacks convert BookHighlight to Highlight and forward the result to
 * the highlights view model.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.common.model.BookHighlightTag;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.common.utils.SingleEvent;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.highlights.BaseHighlightsFragment;
import com.valnotra.reader.ui.common.contents.highlights.HighlightNotesDialogFragment;
import com.valnotra.reader.ui.common.contents.highlights.HighlightsAdapter;
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsReceiveListener;
import com.valnotra.reader.ui.common.databinding.FragmentHighlightsBinding;
import com.radaee.pdf.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.valnotra.common.model.BookHighlightSortType;
import com.valnotra.reader.pdf.ui.models.Highlight;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import java.io.File;
import kotlin.Pair;

/**
 * Highlights list for the PDF reader. The base class and adapter work with BookHighlight, and the
 * view models work with Highlight, so every value crossing between them goes through
 * MapperKt.convert.
 */
public final class PdfHighlightsFragment extends BaseHighlightsFragment {

    public static final String TAG = "PdfHighlightsFragment";
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the last document received from the reader view model, which is also handed to the
     * adapter. It stays null until the first emission.
     */
    private Document document;
    /**
     * Both lazies resolve on first getValue, which calls requireActivity. The constructor touches
     * nothing, but the view models can only be read while the fragment is attached.
     */
    private final Lazy readerViewModelLazy;
    private final Lazy highlightsViewModelLazy;

    public PdfHighlightsFragment() {
        final Fragment fragment = this;
        // One activity provider serves as both the store owner and the Koin factory owner. The
        // view model is therefore created in, and kept by, the activity's ViewModelStore rather
        // than the fragment's.
        final Function0<FragmentActivity> readerActivityProvider = new ReaderActivityProvider(fragment);
        final Function0<ViewModelProvider.Factory> readerFactoryProvider = new ReaderViewModelFactoryProvider(readerActivityProvider,
                                                                                                                 null,
                                                                                                                 null,
                                                                                                                 fragment);
        // Creation extras also come from the activity, matching the store the model lives in.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                                                                    Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class),
                                                                    new ReaderViewModelStoreProvider(readerActivityProvider),
                                                                    () -> requireActivity().getDefaultViewModelCreationExtras(),
                                                                    readerFactoryProvider);
        // A second provider chain, built the same way, scopes PdfHighlightsViewModel to the
        // activity as well.
        final Function0<FragmentActivity> highlightsActivityProvider = new HighlightsActivityProvider(fragment);
        final Function0<ViewModelProvider.Factory> highlightsFactoryProvider = new HighlightsViewModelFactoryProvider(highlightsActivityProvider,
                                                                                                                        null,
                                                                                                                        null,
                                                                                                                        fragment);
        this.highlightsViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                                                                        Reflection.getOrCreateKotlinClass(PdfHighlightsViewModel.class),
                                                                        new HighlightsViewModelStoreProvider(highlightsActivityProvider),
                                                                        () -> requireActivity().getDefaultViewModelCreationExtras(),
                                                                        highlightsFactoryProvider);
    }

    /**
     * After the first resolution, each call returns the same cached instance.
     */
    private PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModelLazy.getValue();
    }

    private PdfHighlightsViewModel getHighlightsViewModel() {
        return (PdfHighlightsViewModel) this.highlightsViewModelLazy.getValue();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The adapter must exist before setupViewModel's observers cast it to
        // PdfHighlightsAdapter. Any other HighlightsAdapter type would make those casts fail. The
        // fragment is passed as both constructor arguments.
        this.setHighlightsAdapter(new PdfHighlightsAdapter(this, this));
    }

    @Override
    public void setupViewModel() {
        final PdfReaderViewModel readerViewModel = this.getReaderViewModel();
        final PdfHighlightsFragment fragment = this;
        // Observers are bound to the view lifecycle owner, so LiveData drops them when the view is
        // destroyed.
        readerViewModel.getHighlightsDocument().observe(this.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<Document, Unit>) document -> {
            // A null document throws a NullPointerException here, before any state changes.
            Intrinsics.checkNotNull(document);
            fragment.document = document;
            final HighlightsAdapter adapter = fragment.getHighlightsAdapter();
            Intrinsics.checkNotNull((Object) adapter, "");
            ((PdfHighlightsAdapter) adapter).setDocument(document);
            // This block runs on every document emission. Without the removal, each new document
            // would add another reader-state observer, and every state change would then be
            // handled several times.
            readerViewModel.getReaderState().removeObservers(fragment.getViewLifecycleOwner());
            readerViewModel.getReaderState().observe(fragment.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<ReaderState, Unit>) readerState -> {
                // Theme type and colors are stored on every state, before the highlights check, so
                // they update even when the state carries no highlights.
                fragment.setSystemThemeType(readerState.getReaderTheme().systemThemeType);
                fragment.setThemeColors(readerState.getReaderTheme().readerThemeColors);
                // A null highlights list leaves the previous list and sort observer in place. Only
                // the visibility, theme colors and table-of-contents observer below are refreshed.
                if (readerState.getHighlights() != null) {
                    final List<Highlight> highlights = readerState.getHighlights();
                    List<BookHighlight> list;
                    if (highlights != null) {
                        final Iterable<Highlight> iterable = (Iterable<Highlight>) highlights;
                        // Pre-sized to the source size, since collectionSizeOrDefault falls back
                        // to 10 only for non-collections. Order is kept, with one BookHighlight
                        // per Highlight.
                        final Collection list$default = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        final Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            ((Collection<BookHighlight>) list$default).add(MapperKt.convert((Highlight) iterator.next())
                            );
                        }
                        list = (List<BookHighlight>) list$default;
                    } else {
                        list = new ArrayList<BookHighlight>();
                    }
                    // The cast holds because the list is always an ArrayList built in this block.
                    fragment.setHighlights((ArrayList<BookHighlight>) list);
                    final LiveData<BookHighlightSortType> currentHighlightSortType = fragment.getHighlightsViewModel().getCurrentHighlightSortType();
                    final LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // Re-attached for each non-null list. LiveData hands its current value to a
                    // newly attached observer once the owner is active, so a sort type that is
                    // already set sorts the fresh list right away.
                    currentHighlightSortType.removeObservers(viewLifecycleOwner);
                    currentHighlightSortType.observe(viewLifecycleOwner, (Observer) new FunctionObserver((Function1<BookHighlightSortType, Unit>) sortType -> {
                        fragment.setCurrentHighlightSortType(sortType);
                        fragment.setupSortLabel();
                        HighlightsAdapter highlightsAdapter = fragment.getHighlightsAdapter();
                        ArrayList<BookHighlight> highlights1 = fragment.getHighlights();
                        // setHighlights ran before this observer was attached, so the check passes
                        // for the list set above.
                        Intrinsics.checkNotNull(highlights1);
                        highlightsAdapter.setHighlightsWithSorting(highlights1, fragment.getCurrentHighlightSortType());
                        return Unit.INSTANCE;
                    }));
                }
                // Runs on every reader state, with or without highlights.
                fragment.updateHighlightsVisibility();
                final ReaderThemeColors readerThemeColors = readerState.getReaderTheme().readerThemeColors;
                // Null colors skip updateThemeColors.
                if (readerThemeColors != null) {
                    fragment.updateThemeColors(readerThemeColors);
                }
                // Removed before re-adding for the same reason as the reader-state observer: only
                // one table-of-contents observer exists at a time.
                readerViewModel.getTocItems().removeObservers(fragment.getViewLifecycleOwner());
                readerViewModel.getTocItems().observe(fragment.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<List, Unit>) list -> {
                    final HighlightsAdapter highlightsAdapter2 = fragment.getHighlightsAdapter();
                    Intrinsics.checkNotNull((Object) highlightsAdapter2, "");
                    final PdfHighlightsAdapter highlightsAdapter3 = (PdfHighlightsAdapter) highlightsAdapter2;
                    // A null item list throws before it reaches the adapter.
                    Intrinsics.checkNotNull(list);
                    highlightsAdapter3.setTocItems(list);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }));
        // These three observers are attached once per setupViewModel call, outside the chain, so
        // they do not wait for a document.
        final PdfHighlightsViewModel highlightsViewModel = this.getHighlightsViewModel();
        highlightsViewModel.getHighlightExportFormats().observe(this.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<SingleEvent<List<BookHighlightExportFormat>>, Unit>) bookHighlightExportFormats -> {
            if (bookHighlightExportFormats != null) {
                // A null event or null content does nothing. hideProgress therefore runs only when
                // formats are actually shown.
                final List list = (List) bookHighlightExportFormats.getContentIfNotHandled();
                if (list != null) {
                    fragment.showHighlightsExportFormats((List<BookHighlightExportFormat>) list);
                    fragment.hideProgress();
                }
            }
            return Unit.INSTANCE;
        }));
        highlightsViewModel.getHighlightsForExport().observe(this.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<SingleEvent<Pair<File, BookHighlightExportFormat>>, Unit>) exportedFile -> {
            if (exportedFile != null) {
                final Pair<File, BookHighlightExportFormat> file = exportedFile.getContentIfNotHandled();
                if (file != null) {
                    // Same pattern: the file and its format are shared only when the event yields
                    // content, and progress is hidden only then.
                    fragment.shareFileIfPossible(file);
                    fragment.hideProgress();
                }
            }
            return Unit.INSTANCE;
        }));
        highlightsViewModel.getHighlightsTags().observe(this.getViewLifecycleOwner(), (Observer) new FunctionObserver((Function1<List<BookHighlightTag>, Unit>) list -> {
            final OnBookHighlightsTagsReceiveListener onBookHighlightsTagsReceiveListener = fragment.getOnBookHighlightsTagsReceiveListener();
            // With no listener registered the tags are dropped; nothing is kept for later.
            if (onBookHighlightsTagsReceiveListener != null) {
                onBookHighlightsTagsReceiveListener.onBookHighlightsTagsReceived(list);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void deleteHighlight(BookHighlight highlight) {
        // A null argument means: delete the highlight at getToDeletePosition in the current list.
        // The list must be loaded and the position in range, or get throws. Example: with three
        // highlights and position 1, the second one is converted and sent for deletion.
        if (highlight == null) {
            ArrayList<BookHighlight> highlights = this.getHighlights();
            Intrinsics.checkNotNull(highlights);
            Object obj = ((List<? extends Object>) (List<BookHighlight>) highlights).get(this.getToDeletePosition());
            Intrinsics.checkNotNullExpressionValue((Object) obj, "");
            highlight = (BookHighlight) obj;
        }
        // Only the view model is called; the local list and adapter are not edited here.
        this.getHighlightsViewModel().deleteHighlight(MapperKt.convert(highlight));
    }

    @Override
    public void updateHighlightNote(BookHighlight item) {
        // A null item throws first. The view model receives the converted value, and an open notes
        // dialog shows the item's note at once.
        Intrinsics.checkNotNullParameter(item, "");
        final PdfHighlightsViewModel highlightsViewModel = this.getHighlightsViewModel();
        final Highlight convert = MapperKt.convert(item);
        highlightsViewModel.updateHighlight(convert);
        final HighlightNotesDialogFragment highlightNotesDialogFragment = getHighlightNotesDialogFragment();
        if (highlightNotesDialogFragment != null) {
            highlightNotesDialogFragment.updateNote(item.getNote());
        }
    }

    @Override
    public void requestHighlightExportFormats() {
        this.getHighlightsViewModel().requestHighlightExportFormats();
    }

    @Override
    public void requestHighlightsForExport(BookHighlightExportFormat format) {
        Intrinsics.checkNotNullParameter(format, "");
        this.getHighlightsViewModel().requestHighlightsForExport(format);
    }

    @Override
    public void onItemClicked(BookHighlight highlight) {
        Intrinsics.checkNotNullParameter(highlight, "");
        // The tapped item is converted and made the view model's current highlight.
        this.getHighlightsViewModel().setCurrentHighlight(MapperKt.convert(highlight));
    }

    @Override
    public void onBookSortTypeChange(BookHighlightSortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "");
        // The new type goes to the fragment field and to two view-model calls. The label and, when
        // a list is loaded, the adapter order are then refreshed directly, without waiting for an
        // observer.
        this.setCurrentHighlightSortType(sortType);
        final PdfHighlightsViewModel highlightsViewModel = this.getHighlightsViewModel();
        highlightsViewModel.setCurrentHighlightSortType(sortType);
        highlightsViewModel.updateHighlightSortType(sortType);
        ((FragmentHighlightsBinding) this.getBinding()).sortTextView.setText(this.getSortManager().currentSortName(sortType));
        final ArrayList<BookHighlight> highlights = this.getHighlights();
        // Before any highlights arrive the list is null, so only the stored type and the label
        // change.
        if (highlights != null) {
            this.getHighlightsAdapter().setHighlightsWithSorting(highlights, sortType);
        }
    }

    @Override
    public void onBookHighlightsTagsChanged(final List<BookHighlightTag> list) {
        Intrinsics.checkNotNullParameter(list, "");
        this.logEvent("onBookHighlightsTagsChanged. size = " + list.size());
        final PdfHighlightsViewModel highlightsViewModel = this.getHighlightsViewModel();
        // Works on the base class's current highlight, converted before its tags are set.
        final Highlight convert = MapperKt.convert(getHighlight());
        final Iterable<BookHighlightTag> bookHighlightTags = list;
        final Collection list$default = new ArrayList(CollectionsKt.collectionSizeOrDefault(bookHighlightTags, 10));
        final Iterator iterator = bookHighlightTags.iterator();
        while (iterator.hasNext()) {
            ((Collection<String>) list$default).add(((BookHighlightTag) iterator.next()).getName());
        }
        convert.setTags((List<String>) list$default);
        highlightsViewModel.updateHighlight(convert);
    }

    @Override
    public void onBookHighlightsTagsRequested(String s) {
        // The query is forwarded unchanged and is not checked for null.
        this.getHighlightsViewModel().requestHighlightsTags(s);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Plain construction with no arguments. The view models are wired in the constructor and
         * resolved only when first read.
         */
        public final PdfHighlightsFragment newInstance() {
            return new PdfHighlightsFragment();
        }

        /**
         * The marker argument is ignored; the static Companion field passes null.
         */
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
