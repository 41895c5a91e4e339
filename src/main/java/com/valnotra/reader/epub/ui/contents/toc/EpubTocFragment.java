/*
 * Shows the book's table of contents as a vertical list, highlights and scrolls to the entry
 * matching the href given at creation, and reports taps through EpubTocViewModel. onCreate reads
 * that href from the arguments. onViewCreated then runs setupViewModel, setupData and setupView in
 * that order: the book must be fetched before setupData builds the adapter from it, and setupView
 * needs that adapter. Later reader theme changes recolour the adapter and the root view. The three
 * ViewModels are created on first access by the factory classes of this package.
 */
package com.valnotra.reader.epub.ui.contents.toc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.epub.core.utils.UtilsKt;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubTocBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.OnTocItemClickListener;
import o.ThemeColors;

import org.koin.core.qualifier.Qualifier;

public final class EpubTocFragment extends Fragment implements OnTocItemClickListener<EpubTocItem> {
    private static final String ARGS_HREF = "href";
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubTocFragment";
    private HashMap _$_findViewCache;
    private FragmentEpubTocBinding binding;
    private EpubBook book;
    /**
     * Set once in onCreate from the "href" argument and compared for equality with each TOC href
     * after UtilsKt.hrefWithoutAnchorId has been applied to that href.
     */
    private String currentHref;
    /**
     * Position of the matched TOC entry, or -1 when none matched; setupView uses it as the initial
     * scroll target.
     */
    private int currentIndex;
    private EpubTocAdapter tocAdapter;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these delegates must be read from one thread
     * only, as the lifecycle callbacks here are; each factory gets a store-params supplier as its
     * owner and null for the other optional parts.
     */
    private final Lazy readerViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ReaderViewModelFactory(this, (Qualifier) null, (Function0) null, (Function0) new ReaderStoreParamsFactory(this), (Function0) null));
    private final Lazy readerStateViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ReaderStateViewModelFactory(this, (Qualifier) null, (Function0) null, (Function0) new ReaderStateStoreParamsFactory(this), (Function0) null));
    private final Lazy tocViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new TocViewModelFactory(this, (Qualifier) null, (Function0) null, (Function0) new TocStoreParamsFactory(this), (Function0) null));

    public EpubTocFragment() {
        super(R.layout.fragment_epub_toc);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The href is stored under the "href" key that onCreate reads back, and fragment arguments
         * survive recreation, so currentHref is restored after a configuration change; a null href
         * throws here.
         */
        public final EpubTocFragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, "currentHref");
            EpubTocFragment epubTocFragment = new EpubTocFragment();
            Bundle bundle = new Bundle();
            bundle.putString("href", str);
            epubTocFragment.setArguments(bundle);
            return epubTocFragment;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = requireArguments().getString("href");
        // Throws when the fragment was created without an "href" argument, so it must be built
        // through newInstance or given that key.
        Intrinsics.checkNotNull(string);
        this.currentHref = string;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // setupViewModel must come first because it fills book, which setupData dereferences;
        // setupView must follow setupData because it installs tocAdapter.
        setupViewModel();
        setupData();
        setupView(view);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The binding belongs to the destroyed view; the observers are tied to the view lifecycle,
        // so updateThemeColors is not reached again once it is cleared.
        this.binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override // o.OnTocItemClickListener
    public void onItemClicked(EpubTocItem epubTocItem) {
        Intrinsics.checkNotNullParameter(epubTocItem, "item");
        // Each tap wraps the item in a new SingleEvent, so tapping the same entry twice still
        // yields two distinct values.
        getTocViewModel().setCurrentTocItem(epubTocItem);
    }

    private final void setupViewModel() {
        EpubReaderViewModel readerViewModel = getReaderViewModel();
        // The book is read synchronously so that setupData has one right away; the observer below
        // only replaces the field and does not rebuild the adapter.
        this.book = getReaderViewModel().getCurrentBook();
        readerViewModel.getBook().observe(getViewLifecycleOwner(), new Observer<EpubBook>() {
            public final void onChanged(EpubBook epubBook) {
                EpubTocFragment.this.book = epubBook;
            }
        });
        // LiveData delivers to an observer only once its lifecycle is started, which is after
        // onViewCreated returns, so tocAdapter and binding are set before updateThemeColors first
        // runs.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new Observer<EpubReaderState>() {
            public final void onChanged(EpubReaderState epubReaderState) {
                ThemeColors themeColors = epubReaderState.getTheme().getThemeColors();
                // A theme without colours is ignored, leaving the previous colours in place.
                if (themeColors != null) {
                    EpubTocFragment.this.updateThemeColors(themeColors);
                }
            }
        });
    }

    private final void setupData() {
        EpubBook epubBook = this.book;
        Intrinsics.checkNotNull(epubBook);
        Iterator<EpubTocItem> iterator = epubBook.getTocItems().iterator();
        // Index of the TOC entry whose href (without anchor) matches the current href, or -1
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            String href = iterator.next().getHref();
            // A TOC entry with a null href throws here.
            Intrinsics.checkNotNull(href);
            String hrefWithoutAnchorId = UtilsKt.hrefWithoutAnchorId(href);
            String currentHref = this.currentHref;
            if (currentHref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentHref");
            }
            if (Intrinsics.areEqual((Object) hrefWithoutAnchorId, (Object) currentHref)) {
                break;
            }
            index++;
        }
        this.currentIndex = index;
        EpubBook epubBook2 = this.book;
        Intrinsics.checkNotNull(epubBook2);
        List<EpubTocItem> tocItems = epubBook2.getTocItems();
        // The adapter receives the matched index and the book's list as is, plus this fragment as
        // its click listener.
        this.tocAdapter = new EpubTocAdapter(index, tocItems, this);
    }

    private final void setupView(View view) {
        // Binds to the view already inflated from the layout passed to the constructor instead of
        // inflating a new one.
        FragmentEpubTocBinding fragmentEpubTocBinding = FragmentEpubTocBinding.bind(view);
        Context context = requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView tocItemsRecyclerView = fragmentEpubTocBinding.tocItemsRecyclerView;
        tocItemsRecyclerView.setLayoutManager(layoutManager);
        EpubTocAdapter epubTocAdapter = this.tocAdapter;
        if (epubTocAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tocAdapter");
        }
        tocItemsRecyclerView.setAdapter(epubTocAdapter);
        // Brings the current chapter's entry into view when the list first appears.
        layoutManager.scrollToPosition(this.currentIndex);
        // Stored last so that updateThemeColors finds a binding once the view is fully set up.
        this.binding = fragmentEpubTocBinding;
    }

    /**
     * Needs both tocAdapter and binding; each access throws if that field is missing.
     */
    private final void updateThemeColors(ThemeColors themeColors) {
        EpubTocAdapter epubTocAdapter = this.tocAdapter;
        if (epubTocAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tocAdapter");
        }
        epubTocAdapter.setThemeColors(themeColors);
        FragmentEpubTocBinding fragmentEpubTocBinding = this.binding;
        Intrinsics.checkNotNull(fragmentEpubTocBinding);
        fragmentEpubTocBinding.getRoot().setBackgroundColor(themeColors.backgroundColor);
    }

    private final EpubReaderViewModel getReaderViewModel() {
        return (EpubReaderViewModel) this.readerViewModel$delegate.getValue();
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    private final EpubTocViewModel getTocViewModel() {
        return (EpubTocViewModel) this.tocViewModel$delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Maps view ids to views found under getView(); a miss without a view returns null and caches
     * nothing, and onDestroyView clears the map so views from an old view tree are not returned.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
