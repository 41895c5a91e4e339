/*
 * Shows the table of contents of a reflowable EPUB book, using two view models held in the hosting
 * activity's store. setupViewModel observes the book, finds the first filtered TOC entry whose
 * href without its anchor equals the current href, and passes the list and that index to
 * updateTocItemsAndScrollToCurrent. It also observes the reader state, keeps the latest value, and
 * forwards non-null theme colors to updateThemeColors. Both view models are resolved lazily, so
 * the fragment must be attached before either getter is first called.
 */
package com.valnotra.reader.epub.reflowable.toc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.toc.EpubTocBaseFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubReflowableTocFragment extends EpubTocBaseFragment {
    public static final String TAG = "EpubTocFragment";
    /**
     * Latest state delivered by the reader state observer; null until the first emission.
     */
    private EpubReaderState readerState;

    /**
     * Lazy holder; the view model is fetched or created on the first getValue, not at
     * construction.
     */
    private final Lazy readerStateViewModel;

    private final Lazy readerViewModel;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The given href, which may be null, goes into the arguments under the key "href".
         */
        public final EpubReflowableTocFragment newInstance(String str) {
            EpubReflowableTocFragment epubReflowableTocFragment = new EpubReflowableTocFragment();
            Bundle bundle = new Bundle();
            bundle.putString("href", str);
            epubReflowableTocFragment.setArguments(bundle);
            return epubReflowableTocFragment;
        }
    }

    public EpubReflowableTocFragment() {
        // Both view models are shared with the hosting activity.
        Fragment fragment = this;
        StateActivityProvider stateActivityProvider = new StateActivityProvider(fragment);
        // The store comes from the activity through ReaderViewModelStoreProvider, the creation
        // extras from the activity, and the factory from Koin with no qualifier or parameters.
        // Nothing here calls requireActivity yet; that happens on the first getReaderViewModel.
        this.readerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), new ReaderViewModelStoreProvider(stateActivityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), new ReaderViewModelFactoryProvider(stateActivityProvider, null, null, fragment));
        ActivityProvider activityProvider = new ActivityProvider(fragment);
        this.readerStateViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new StateViewModelStoreProvider(activityProvider), () -> requireActivity().getDefaultViewModelCreationExtras(), new StateViewModelFactoryProvider(activityProvider, null, null, fragment));
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModel.getValue();
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModel.getValue();
    }

    @Override // com.valnotra.reader.epub.ui.toc.EpubTocBaseFragment
    public final void setupViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emitted
        // book rebuilds the list.
        getReaderViewModel().getBook().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<EpubBook, Unit>() {
            public Unit invoke(EpubBook epubBook) {
                EpubReflowableTocFragment epubReflowableTocFragment = EpubReflowableTocFragment.this;
                epubReflowableTocFragment.setBook(epubBook);
                List<EpubTocItem> filteredTocItems = epubBook.getFilteredTocItems();
                EpubReflowableTocFragment epubReflowableTocFragment2 = EpubReflowableTocFragment.this;
                Iterator<EpubTocItem> it = filteredTocItems.iterator();
                // Index of the first match, or -1 if none. Example: hrefs "ch1.xhtml" and
                // "ch2.xhtml#s1" with current href "ch2.xhtml" give 1, since the anchor is dropped
                // before comparing.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    String href = it.next().getHref();
                    // A TOC item with a null href throws NullPointerException here and aborts the
                    // whole update.
                    Intrinsics.checkNotNull(href);
                    if (Intrinsics.areEqual(UtilsKt.hrefWithoutAnchorId(href), epubReflowableTocFragment2.getCurrentHref())) {
                        break;
                    }
                    i++;
                }
                // When nothing matches, -1 is passed on unchanged.
                epubReflowableTocFragment.updateTocItemsAndScrollToCurrent(filteredTocItems, i);
                return Unit.INSTANCE;
            }
        }));
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<EpubReaderState, Unit>() {
            public Unit invoke(EpubReaderState epubReaderState) {
                EpubReflowableTocFragment.this.readerState = epubReaderState;
                // getThemeConfiguration must not return null; null colors leave the current theme
                // untouched.
                ReaderThemeColors readerThemeColors = epubReaderState.getThemeConfiguration().readerThemeColors;
                if (readerThemeColors != null) {
                    EpubReflowableTocFragment.this.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }));
    }
}
