/*
 * Shows the bookmark list for a fixed-layout EPUB by feeding an adapter from two view models that
 * are created lazily through Koin factories. setupViewModel wires observers to the view lifecycle.
 * The book goes straight to the adapter. Each book-content emission logs its size and starts
 * observing reader state, whose bookmarks are converted to BookBookmark objects, stored, pushed to
 * the adapter and followed by a visibility refresh. A separate reader-state observer applies theme
 * colors. The view models are resolved only on first access, and getViewLifecycleOwner throws
 * while no view exists, so setupViewModel must run after the fragment is attached and its view is
 * created.
 */
package com.valnotra.reader.epub.fixed.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookmark;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksAdapter;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksBaseFragment;
import com.valnotra.reader.epub.ui.utils.MapperKt;
import com.valnotra.reader.ui.common.contents.bookmarks.BaseBookmarksAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubFixedBookmarksFragment extends EpubBookmarksBaseFragment {
    /**
     * Singleton holder for newInstance; the constructor taking a DefaultConstructorMarker ignores
     * its argument and just calls the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Lazy holder for the EpubFixedStateViewModel; nothing is created until getValue is first
     * called.
     */
    private final Lazy readerStateViewModelDelegate;
    /**
     * Lazy holder for the EpubReaderViewModel, kept in the activity's store so the same instance
     * is returned on every access.
     */
    private final Lazy readerViewModelDelegate;

    public EpubFixedBookmarksFragment() {
        Fragment fragment = this;
        // Both view models are shared with the hosting activity
        Function0<FragmentActivity> activityProvider = new ReaderActivityProvider(fragment);
        // The two nulls are the Koin qualifier and the parameter provider, so the factory resolves
        // EpubReaderViewModel with no qualifier and no definition parameters.
        Function0<ViewModelProvider.Factory> factoryProvider = new ReaderFactoryProvider(activityProvider, null, null, fragment);
        // Only lambdas are stored here: the store, the creation extras and the factory are
        // evaluated on the first getValue, so requireActivity is never reached while the fragment
        // is still being constructed.
        this.readerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), new ReaderStoreProvider(activityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), factoryProvider);
        Function0<FragmentActivity> stateActivityProvider = new StateActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> stateFactoryProvider = new StateFactoryProvider(stateActivityProvider, null, null, fragment);
        // Same lazy wiring keyed by EpubFixedStateViewModel, so both view models live side by side
        // in the activity's store under different classes.
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), new StateStoreProvider(stateActivityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), stateFactoryProvider);
    }

    private final EpubReaderViewModel getReaderViewModel() {
        // The first call creates or fetches the view model; the cast is safe because the lazy was
        // built for this class.
        return (EpubReaderViewModel) this.readerViewModelDelegate.getValue();
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    /**
     * Every observer is bound to the view lifecycle owner, so callbacks stop when the view is
     * destroyed and are registered again when setupViewModel runs for a new view.
     */
    @Override
    public final void setupViewModel() {
        EpubReaderViewModel readerViewModel = getReaderViewModel();
        Function1<EpubBook, Unit> onBook = new Function1<EpubBook, Unit>() {
            @Override
            public final Unit invoke(EpubBook epubBook) {
                applyBook(epubBook);
                return Unit.INSTANCE;
            }

            public final void applyBook(EpubBook epubBook) {
                // The cast assumes the base class built an EpubBookmarksAdapter; any other adapter
                // type throws ClassCastException here.
                EpubBookmarksAdapter epubBookmarksAdapter = (EpubBookmarksAdapter) EpubFixedBookmarksFragment.this.getBookmarksAdapter();
                epubBookmarksAdapter.setBook(epubBook);
            }
        };
        readerViewModel.getBook().observe(getViewLifecycleOwner(), new FunctionObserver(onBook));
        readerViewModel.getBookContent().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<List, Unit>() {
            @Override
            public final Unit invoke(List list) {
                onBookContent(list);
                return Unit.INSTANCE;
            }

            // Bookmarks are only loaded once the book content is available
            public final void onBookContent(List list) {
                // Logs the entry count, e.g. "bookContent received. size = 12" for a 12-item list.
                EpubFixedBookmarksFragment.this.logEvent("bookContent received. size = " + list.size());
                LiveData<EpubReaderState> readerState = EpubFixedBookmarksFragment.this.getReaderStateViewModel().getReaderState();
                LifecycleOwner viewLifecycleOwner = EpubFixedBookmarksFragment.this.getViewLifecycleOwner();
                // Registered inside the content callback, so reader-state bookmarks are only
                // applied after content has been received at least once.
                readerState.observe(viewLifecycleOwner, new FunctionObserver(new Function1<EpubReaderState, Unit>() {
                    @Override
                    public final Unit invoke(EpubReaderState epubReaderState) {
                        applyReaderState(epubReaderState);
                        return Unit.INSTANCE;
                    }

                    public final void applyReaderState(EpubReaderState epubReaderState) {
                        ArrayList result;
                        // A state with null bookmarks leaves the stored list and the adapter
                        // unchanged, but visibility is still recomputed below.
                        if (epubReaderState.getBookmarks() != null) {
                            EpubFixedBookmarksFragment fragment = EpubFixedBookmarksFragment.this;
                            ArrayList<EpubBookmark> bookmarks = epubReaderState.getBookmarks();
                            if (bookmarks != null) {
                                ArrayList<EpubBookmark> source = bookmarks;
                                // Capacity equals the source size, because the default of 10
                                // applies only to iterables that are not collections; conversion
                                // keeps order, so three bookmarks give a three-element list.
                                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                                Iterator<EpubBookmark> it = source.iterator();
                                while (it.hasNext()) {
                                    mapped.add(MapperKt.convert(it.next()));
                                }
                                result = mapped;
                            } else {
                                result = new ArrayList();
                            }
                            fragment.setBookmarks(result);
                            BaseBookmarksAdapter bookmarksAdapter = EpubFixedBookmarksFragment.this.getBookmarksAdapter();
                            // The adapter is refreshed from the list stored by setBookmarks, not
                            // from the local result, so it shows exactly what the fragment holds.
                            ArrayList<BookBookmark> currentBookmarks = EpubFixedBookmarksFragment.this.getBookmarks();
                            bookmarksAdapter.updateAll(currentBookmarks);
                        }
                        // Runs on every reader-state emission, so visibility always follows the
                        // most recent state.
                        EpubFixedBookmarksFragment.this.updateBookmarksVisibility();
                    }
                }));
            }
        }));
        LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Independent of book content, so theme colors apply as soon as reader state emits, even
        // before any content arrives.
        readerState.observe(viewLifecycleOwner, new FunctionObserver(new Function1<EpubReaderState, Unit>() {
            @Override
            public final Unit invoke(EpubReaderState epubReaderState) {
                applyTheme(epubReaderState);
                return Unit.INSTANCE;
            }

            public final void applyTheme(EpubReaderState epubReaderState) {
                com.valnotra.common.model.theme.ReaderThemeColors readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors;
                // A state without theme colors keeps the colors currently applied.
                if (readerThemeColors != null) {
                    EpubFixedBookmarksFragment.this.updateThemeColors(readerThemeColors);
                }
            }
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Takes no arguments and sets none, because the fragment reads everything from the shared
         * view models.
         */
        public final EpubFixedBookmarksFragment newInstance() {
            return new EpubFixedBookmarksFragment();
        }
    }
}
