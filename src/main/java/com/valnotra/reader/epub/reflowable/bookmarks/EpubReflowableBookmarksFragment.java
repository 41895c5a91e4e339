/*
 * Lists the bookmarks of a reflowable EPUB, fed by two view models held in the host activity's
 * store. The reader view model supplies the book and its content; the reflowable state view model
 * supplies reader states carrying bookmarks and theme colours. setupViewModel wires observers to
 * the view lifecycle: the book goes to the adapter, bookmarks are observed only after book content
 * arrives, and theme colours are applied from each state. Both view models are created lazily
 * through Koin factories on first access.
 */
package com.valnotra.reader.epub.reflowable.bookmarks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksAdapter;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksBaseFragment;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;


public final class EpubReflowableBookmarksFragment extends EpubBookmarksBaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on the first getReaderStateViewModel call, which creates the view model in the
     * activity's store or reuses the one already there.
     */
    private final Lazy readerStateViewModelDelegate;
    /**
     * Resolved on the first getReaderViewModel call, which creates the view model in the
     * activity's store or reuses the one already there.
     */
    private final Lazy readerViewModelDelegate;

    @Override
    public final void setupViewModel() {
        // Each emitted book is given to the adapter, which must be an EpubBookmarksAdapter or the
        // cast throws; a null book fails checkNotNull.
        getReaderViewModel().getBook().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1() {
            public final Object invoke(Object obj) {
                EpubBook epubBook = (EpubBook) obj;
                BaseBookmarksAdapter bookmarksAdapter = EpubReflowableBookmarksFragment.this.getBookmarksAdapter();
                Intrinsics.checkNotNull(bookmarksAdapter, "");
                EpubBookmarksAdapter epubBookmarksAdapter = (EpubBookmarksAdapter) bookmarksAdapter;
                Intrinsics.checkNotNull(epubBook);
                epubBookmarksAdapter.setBook(epubBook);
                return Unit.INSTANCE;
            }
        }));
        final EpubReaderViewModel readerViewModel = getReaderViewModel();
        // Bookmark observation is nested in this callback, so nothing is listed until book content
        // emits, and each content value registers another reader-state observer.
        readerViewModel.getBookContent().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1() {
            public final Object invoke(Object obj) {
                List list = (List) obj;
                // An empty content list is only logged; the reader-state observer is still
                // registered.
                EpubReflowableBookmarksFragment.this.logEvent("bookContent received. size = " + list.size());
                LiveData<EpubReaderState> readerState = EpubReflowableBookmarksFragment.this.getReaderStateViewModel().getReaderState();
                LifecycleOwner viewLifecycleOwner = EpubReflowableBookmarksFragment.this.getViewLifecycleOwner();
                readerState.observe(viewLifecycleOwner, new ObserverAdapter(new Function1() {
                    public final Object invoke(Object obj) {
                        EpubReaderState epubReaderState = (EpubReaderState) obj;
                        // When a state has no bookmark list, the stored list and adapter are left
                        // as they were, but visibility is still refreshed below.
                        if (epubReaderState.getBookmarks() != null) {
                            ArrayList<EpubBookmark> bookmarks = epubReaderState.getBookmarks();
                            ArrayList arrayList;
                            if (bookmarks != null) {
                                Iterable<EpubBookmark> iterable = bookmarks;
                                // Capacity is the list's size for a Collection and 10 otherwise,
                                // so a state with three EpubBookmarks yields an ArrayList sized 3
                                // holding three converted BookBookmarks.
                                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                for (EpubBookmark bookmark : iterable) {
                                    arrayList.add(MapperKt.convert(bookmark));
                                }
                            } else {
                                arrayList = new ArrayList();
                            }
                            // Stored before the adapter update because the adapter is refreshed
                            // from getBookmarks(), not from the local list.
                            EpubReflowableBookmarksFragment.this.setBookmarks(arrayList);
                            BaseBookmarksAdapter bookmarksAdapter = EpubReflowableBookmarksFragment.this.getBookmarksAdapter();
                            ArrayList<BookBookmark> bookmarkList = EpubReflowableBookmarksFragment.this.getBookmarks();
                            Intrinsics.checkNotNull(bookmarkList);
                            bookmarksAdapter.updateAll(bookmarkList);
                        }
                        // Runs for every reader state, including states whose bookmark list is
                        // null.
                        EpubReflowableBookmarksFragment.this.updateBookmarksVisibility();
                        return Unit.INSTANCE;
                    }
                }));
                return Unit.INSTANCE;
            }
        }));
        // This observer does not wait for book content, so theme colours apply from the first
        // state; states whose theme colours are null are skipped.
        final LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        readerState.observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1() {
            public final Object invoke(Object obj) {
                ReaderThemeColors themeColors = ((EpubReaderState) obj).getThemeConfiguration().readerThemeColors;
                if (themeColors != null) {
                    EpubReflowableBookmarksFragment.this.updateThemeColors(themeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public EpubReflowableBookmarksFragment() {
        // Each view model is built the same way: the activity supplier gives the store and the
        // Koin factory owner, creation extras come from the activity, and qualifier and parameters
        // are null.
        final Fragment fragment = this;
        final Function0 readerViewModelDelegate = new BookmarksActivityProvider(fragment);
        Function0 readerViewModelDelegate2 = new ReaderViewModelFactoryProvider(readerViewModelDelegate, null, null, fragment);
        // The extras lambda calls requireActivity() only when the view model is first created, not
        // during construction.
        this.readerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), new ReaderViewModelStoreProvider(readerViewModelDelegate), () -> requireActivity().getDefaultViewModelCreationExtras(), readerViewModelDelegate2);
        final Function0 readerStateViewModelDelegate = new BookmarksStateActivityProvider(fragment);
        Function0 readerStateViewModelDelegate2 = new ReaderStateViewModelFactoryProvider(readerStateViewModelDelegate, null, null, fragment);
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ReaderStateViewModelStoreProvider(readerStateViewModelDelegate), () -> requireActivity().getDefaultViewModelCreationExtras(), readerStateViewModelDelegate2);
    }

    /**
     * The first call resolves the lazy delegate, so the fragment must be attached to an activity
     * by then.
     */
    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModelDelegate.getValue();
    }

    /**
     * The first call resolves the lazy delegate, which needs an attached activity; later calls
     * return the same instance.
     */
    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the bookmarks fragment with no arguments; all of its data arrives through the
         * shared view models.
         */
        public final EpubReflowableBookmarksFragment newInstance() {
            return new EpubReflowableBookmarksFragment();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
