/*
 * Shows an open PDF's bookmarks using two activity-scoped view models. PdfReaderViewModel supplies
 * the document and the reader state, and PdfBookmarksViewModel receives the user's choices. In
 * setupViewModel, the document stream gives the adapter its page total. Each reader state converts
 * the reader's bookmarks to BookBookmark, stores them in the base fragment's list, then refreshes
 * the adapter, visibility and theme. Taps and deletions flow the other way: they are converted
 * back to the reader model and posted to PdfBookmarksViewModel.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksFragment;
import com.radaee.pdf.Document;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import org.koin.core.qualifier.Qualifier;
import com.valnotra.reader.pdf.ui.models.Bookmark;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PdfBookmarksFragment extends BaseBookmarksFragment {
    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE), so it must be read from
     * one thread only; two threads racing the first access could each build an adapter.
     */
    private final Lazy bookmarksAdapter$delegate;
    /**
     * Both view-model delegates resolve on their first getValue call, not at construction.
     */
    private final Lazy bookmarksViewModel$delegate;
    private final Lazy readerViewModel$delegate;

    /**
     * Only lazy delegates are built here, and nothing touches the activity or context until first
     * access. That is why the fragment can be constructed before it is attached.
     */
    public PdfBookmarksFragment() {
        // Neither view model takes a Koin qualifier or parameters, so both factories receive null
        // for these.
        final Qualifier qualifier = null;
        final Function0 valueProducer = null;
        Function0<FragmentActivity> bookmarksOwner = new BookmarksActivityProvider(this);
        // One bookmarksOwner instance feeds both the store provider and the factory, so
        // PdfBookmarksViewModel is stored in, and created for, the activity. Its creation extras
        // also come from the activity.
        bookmarksViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfBookmarksViewModel.class), new BookmarksStoreProvider(bookmarksOwner), () -> requireActivity().getDefaultViewModelCreationExtras(), new BookmarksViewModelFactory(bookmarksOwner, qualifier, valueProducer, this));
        Function0<FragmentActivity> readerOwner = new ReaderActivityProvider(this);
        // Mirrors the bookmarks delegate, so this fragment gets the same PdfReaderViewModel
        // instance that any other user of the activity's store holds. That shared instance is how
        // the fragment sees the reader's document and state.
        readerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), new ReaderStoreProvider(readerOwner), () -> requireActivity().getDefaultViewModelCreationExtras(), new ReaderViewModelFactory(readerOwner, qualifier, valueProducer, this));
        Function0 adapterProducer = new Function0() {
            @Override
            public final Object invoke() {
                return PdfBookmarksFragment.this.createBookmarksAdapter();
            }
        };
        Intrinsics.checkNotNullParameter(adapterProducer, "");
        bookmarksAdapter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, adapterProducer);
    }

    /**
     * requireContext throws while detached, so the adapter may be requested first only after
     * attachment. The fragment passes itself as the click listener, which routes taps to
     * onItemClicked.
     */
    private PdfBookmarksAdapter createBookmarksAdapter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "");
        return new PdfBookmarksAdapter(requireContext, this);
    }

    private final PdfBookmarksViewModel getBookmarksViewModel() {
        return (PdfBookmarksViewModel) this.bookmarksViewModel$delegate.getValue();
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModel$delegate.getValue();
    }

    @Override
    public final BaseBookmarksAdapter getBookmarksAdapter() {
        return (BaseBookmarksAdapter) this.bookmarksAdapter$delegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        // Observing with the view lifecycle owner stops delivery and removes the observer when the
        // view is destroyed, so a re-created view does not stack duplicate observers.
        getReaderViewModel().getDocument().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1<Document, Unit>() {
            @Override // o.Action1
            public final Unit invoke(Document document) {
                Document it = document;
                // The cast holds because the lazy delegate only ever builds a PdfBookmarksAdapter.
                // The page total is set before updateAll so that the re-bound rows use the real
                // total rather than 0.
                BaseBookmarksAdapter bookmarksAdapter = PdfBookmarksFragment.this.getBookmarksAdapter();
                Intrinsics.checkNotNullExpressionValue(bookmarksAdapter, "");
                ((PdfBookmarksAdapter) bookmarksAdapter).setPages(it.GetPageCount());
                // The document can arrive before any bookmarks; in that case only the total is
                // stored, and the reader-state observer fills the list later.
                ArrayList<BookBookmark> shownBookmarks = PdfBookmarksFragment.this.getBookmarks();
                if (shownBookmarks != null) {
                    bookmarksAdapter.updateAll(shownBookmarks);
                }
                return Unit.INSTANCE;
            }
        }));
        // Runs on every reader-state emission, independently of the document observer, so it can
        // fire in either order relative to it.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1<ReaderState, Unit>() {
            @Override // o.Action1
            public final Unit invoke(ReaderState readerState) {
                List<BookBookmark> bookmarks;
                ReaderState it = readerState;
                // A state without a bookmarks list leaves the stored list and the adapter as they
                // are, but visibility and theme are still updated below.
                if (it.getBookmarks() != null) {
                    List<Bookmark> readerBookmarks = it.getBookmarks();
                    Collection collection = null;
                    if (readerBookmarks != null) {
                        Iterable<Bookmark> iterable = readerBookmarks;
                        // The list is sized to the source: three reader bookmarks give a
                        // capacity-3 list holding three converted items in the same order. Ten is
                        // the fallback for a non-Collection iterable.
                        Collection<BookBookmark> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Bookmark bookmark : iterable) {
                            converted.add(MapperKt.convert(bookmark));
                        }
                        collection = converted;
                    }
                    if (collection == null) {
                        bookmarks = new ArrayList<>();
                    } else {
                        bookmarks = (List) collection;
                    }
                    // The converted list replaces the base fragment's list wholesale, so positions
                    // used by deleteBookmark index exactly what the adapter was given.
                    PdfBookmarksFragment.this.setBookmarks((ArrayList) bookmarks);
                    BaseBookmarksAdapter bookmarksAdapter = PdfBookmarksFragment.this.getBookmarksAdapter();
                    ArrayList<BookBookmark> currentBookmarks = PdfBookmarksFragment.this.getBookmarks();
                    Intrinsics.checkNotNull(currentBookmarks);
                    bookmarksAdapter.updateAll(currentBookmarks);
                }
                // Recomputed on every state, including ones without bookmarks, so visibility
                // always reflects the latest stored list.
                PdfBookmarksFragment.this.updateBookmarksVisibility();
                com.valnotra.common.model.theme.ReaderThemeColors readerThemeColors = it.getReaderTheme().readerThemeColors;
                // Theme colors are applied only when the reader theme carries them; when they are
                // null, the previous colors remain.
                if (readerThemeColors != null) {
                    PdfBookmarksFragment.this.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void deleteBookmark() {
        // If no reader state with bookmarks has arrived yet, the list is null and checkNotNull
        // throws NullPointerException.
        AbstractList bookmarks = getBookmarks();
        Intrinsics.checkNotNull(bookmarks);
        // getToDeletePosition must point into the current list; an index outside it throws
        // IndexOutOfBoundsException.
        Object bookmark = bookmarks.get(getToDeletePosition());
        Intrinsics.checkNotNullExpressionValue(bookmark, "");
        // The shown list is not edited here. The bookmark is only published on the to-delete
        // stream, and the list changes only when a later reader state brings a new one.
        getBookmarksViewModel().deleteBookmark(MapperKt.convert((BookBookmark) bookmark));
    }

    @Override
    public final void onItemClicked(BookBookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "");
        // The tapped bookmark is converted back to the reader model and published as the current
        // bookmark. Any response to it is left to observers of that stream.
        getBookmarksViewModel().setCurrentBookmark(MapperKt.convert(bookmark));
    }
}
