/*
 * Shows the table of contents for a fixed-layout EPUB and keeps it in step with two view models
 * held by the host activity. The constructor only sets up lazy delegates, and each view model is
 * fetched from the activity's ViewModelStore through a Koin factory the first time it is read.
 * setupViewModel then observes the book and the reader state on the view lifecycle. A new book
 * refreshes the list and the position to scroll to, and a new state reapplies theme colours.
 * newInstance puts the href in the arguments under the key "href".
 */
package com.valnotra.reader.epub.fixed.toc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.toc.EpubTocBaseFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubFixedTocFragment extends EpubTocBaseFragment {
    /**
     * Resolved on the first getValue call, and because the store comes from the activity, every
     * fragment of that activity asking for EpubReaderViewModel this way gets the same instance.
     */
    private final Lazy readerViewModelDelegate;
    private final Lazy readerStateViewModelDelegate;

    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubTocFragment";

    public EpubFixedTocFragment() {
        final Fragment fragment = this;
        Function0<FragmentActivity> ownerProducer = new FragmentActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProducer = new ReaderViewModelFactoryProvider(ownerProducer, null, null, fragment);
        // Nothing is created here, and requireActivity runs only when the delegate is first read,
        // so reading it before the fragment is attached throws IllegalStateException.
        this.readerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), (Function0) new ReaderViewModelStoreProvider(ownerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
        Function0<FragmentActivity> ownerProducer2 = new StateActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> factoryProducer2 = new StateViewModelFactoryProvider(ownerProducer2, null, null, fragment);
        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), (Function0) new StateViewModelStoreProvider(ownerProducer2), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer2);
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModelDelegate.getValue();
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        final EpubFixedTocFragment epubFixedTocFragment = this;
        // getViewLifecycleOwner throws if the view does not exist, so this must run after the view
        // is created, and both observers are removed when the view is destroyed.
        getReaderViewModel().getBook().observe(getViewLifecycleOwner(), (Observer) new ObserverAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return onBookChanged(epubFixedTocFragment, (EpubBook) obj);
            }
        }));
        LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        readerState.observe(viewLifecycleOwner, (Observer) new ObserverAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return onReaderStateChanged(epubFixedTocFragment, (EpubReaderState) obj);
            }
        }));
    }

    /**
     * Stores the book, then scans the filtered TOC for the first entry whose href, passed through
     * hrefWithoutAnchorId, equals the current href. For entries A, B, C where only B matches, the
     * position is 1, and the break ends the scan so a later duplicate is ignored.
     */
    private static Unit onBookChanged(EpubFixedTocFragment fragment, EpubBook book) {
        fragment.setBook(book);
        List<EpubTocItem> tocItems = book.getFilteredTocItems();
        Iterator<EpubTocItem> it = tocItems.iterator();
        // Position of the TOC entry matching the current href, or -1 if none matches
        int currentHrefPosition = -1;
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                EpubTocItem next = it.next();
                String href = next.getHref();
                // A TOC entry with a null href throws NullPointerException here, and the list is
                // then not updated.
                Intrinsics.checkNotNull(href);
                if (Intrinsics.areEqual((Object) UtilsKt.hrefWithoutAnchorId(href), (Object) fragment.getCurrentHref())) {
                    currentHrefPosition = index;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // The position stays -1 when the list is empty or no entry matches.
        fragment.updateTocItemsAndScrollToCurrent(tocItems, currentHrefPosition);
        return Unit.INSTANCE;
    }

    private static Unit onReaderStateChanged(EpubFixedTocFragment fragment, EpubReaderState state) {
        // A null colour set leaves the current colours unchanged, but getThemeConfiguration itself
        // is not null-checked.
        ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
        if (readerThemeColors != null) {
            fragment.updateThemeColors(readerThemeColors);
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A null href throws before the fragment is built. The value travels only in the arguments
         * bundle, which the system keeps when it recreates the fragment.
         */
        public final EpubFixedTocFragment newInstance(String href) {
            Intrinsics.checkNotNullParameter((Object) href, "");
            EpubFixedTocFragment epubTocFragment = new EpubFixedTocFragment();
            Bundle bundle = new Bundle();
            bundle.putString("href", href);
            epubTocFragment.setArguments(bundle);
            return epubTocFragment;
        }
    }
}
