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

import o.Action1;
import o.Checks;
import o.ClassRefs;
import o.Iterables;
import o.Qualifier;
import o.ReaderBookmark;
import o.ReaderState;
import o.UnsafeLazy;
import o.ValueProducer;
import o.ViewModelDelegates;

public final class PdfBookmarksFragment extends BaseBookmarksFragment {
    private final Lazy bookmarksAdapter$delegate;
    private final Lazy bookmarksViewModel$delegate;
    private final Lazy readerViewModel$delegate;

    public PdfBookmarksFragment() {
        final Qualifier qualifier = null;
        final ValueProducer valueProducer = null;
        ValueProducer<FragmentActivity> bookmarksOwner = new BookmarksActivityProvider(this);
        // Both view models come from the host activity's store, so other screens of that activity
        // share the same instances. The first access must come while the fragment is attached.
        bookmarksViewModel$delegate = ViewModelDelegates.lazyViewModel(this, ClassRefs.of(PdfBookmarksViewModel.class), new BookmarksStoreProvider(bookmarksOwner), new BookmarksViewModelFactory(bookmarksOwner, qualifier, valueProducer, this));
        ValueProducer<FragmentActivity> readerOwner = new ReaderActivityProvider(this);
        readerViewModel$delegate = ViewModelDelegates.lazyViewModel(this, ClassRefs.of(PdfReaderViewModel.class), new ReaderStoreProvider(readerOwner), new ReaderViewModelFactory(readerOwner, qualifier, valueProducer, this));
        // The adapter is built on first use, not in the constructor, because requireContext throws
        // until the fragment is attached.
        ValueProducer adapterProducer = new ValueProducer() {
            @Override
            public final Object invoke() {
                return PdfBookmarksFragment.this.createBookmarksAdapter();
            }
        };
        Checks.checkParameter(adapterProducer, "");
        bookmarksAdapter$delegate = new UnsafeLazy(adapterProducer);
    }

    private PdfBookmarksAdapter createBookmarksAdapter() {
        Context requireContext = requireContext();
        Checks.checkExpression(requireContext, "");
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
        // The page count comes from the loaded document. The cast holds because
        // getBookmarksAdapter always returns the adapter built by createBookmarksAdapter.
        getReaderViewModel().getDocument().observe(getViewLifecycleOwner(), new ObserverAdapter(new Action1<Document, Unit>() {
            @Override // o.Action1
            public final Unit invoke(Document document) {
                Document it = document;
                BaseBookmarksAdapter bookmarksAdapter = PdfBookmarksFragment.this.getBookmarksAdapter();
                Checks.checkNotNullValue(bookmarksAdapter, "");
                ((PdfBookmarksAdapter) bookmarksAdapter).setPages(it.GetPageCount());
                return Unit.INSTANCE;
            }
        }));
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter(new Action1<ReaderState, Unit>() {
            @Override // o.Action1
            public final Unit invoke(ReaderState readerState) {
                List<BookBookmark> bookmarks;
                ReaderState it = readerState;
                // A null bookmark list leaves the shown list and adapter untouched. An empty list
                // clears them.
                if (it.bookmarks != null) {
                    ArrayList<ReaderBookmark> readerBookmarks = it.bookmarks;
                    Collection collection = null;
                    if (readerBookmarks != null) {
                        Iterable<ReaderBookmark> iterable = readerBookmarks;
                        Collection<BookBookmark> converted = new ArrayList<>(Iterables.mapToList(iterable, 10));
                        for (ReaderBookmark bookmark : iterable) {
                            converted.add(MapperKt.convert(bookmark));
                        }
                        collection = converted;
                    }
                    if (collection == null) {
                        bookmarks = new ArrayList<>();
                    } else {
                        bookmarks = (List) collection;
                    }
                    // The stored list is replaced first, and the adapter is then refilled from it,
                    // so the list and the adapter always hold the same entries.
                    PdfBookmarksFragment.this.setBookmarks((ArrayList) bookmarks);
                    BaseBookmarksAdapter bookmarksAdapter = PdfBookmarksFragment.this.getBookmarksAdapter();
                    ArrayList<BookBookmark> currentBookmarks = PdfBookmarksFragment.this.getBookmarks();
                    Checks.checkNotNull(currentBookmarks);
                    bookmarksAdapter.updateAll(currentBookmarks);
                }
                // Visibility and theme run on every state change, even when bookmarks did not
                // change. Theme colours are applied only when they are set.
                PdfBookmarksFragment.this.updateBookmarksVisibility();
                com.valnotra.common.model.theme.ReaderThemeColors readerThemeColors = it.settings.readerThemeColors;
                if (readerThemeColors != null) {
                    PdfBookmarksFragment.this.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void deleteBookmark() {
        // The position from getToDeletePosition must index the current list, or get throws. This
        // only posts the request to the view model and leaves the list here unchanged.
        AbstractList bookmarks = getBookmarks();
        Checks.checkNotNull(bookmarks);
        Object bookmark = bookmarks.get(getToDeletePosition());
        Checks.checkExpression(bookmark, "");
        getBookmarksViewModel().deleteBookmark(MapperKt.convert((BookBookmark) bookmark));
    }

    @Override
    public final void onItemClicked(BookBookmark bookmark) {
        Checks.checkParameter(bookmark, "");
        getBookmarksViewModel().setCurrentBookmark(MapperKt.convert(bookmark));
    }
}
