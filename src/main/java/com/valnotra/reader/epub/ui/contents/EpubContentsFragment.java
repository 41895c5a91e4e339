/*
 * Shows the reader's contents screen as three tabbed pages (table of contents, bookmarks,
 * highlights) whose colors follow the reader theme. A caller builds it through
 * Companion.newInstance, which stores the current chapter href in the arguments. onCreate reads
 * that href back, and onViewCreated first builds the pager from it, then starts observing the
 * reader state shared with the activity. Theme changes arrive through that observer and recolor
 * the tab text and the background through the view binding, which exists only while the view does.
 */
package com.valnotra.reader.epub.ui.contents;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubContentsBinding;

import java.util.HashMap;

import kotlin.Lazy;

import o.Checks;
import o.ClassRefs;
import o.Lazys;
import o.LazyThreadSafetyMode;
import o.Marker;
import o.Producer;
import o.Qualifier;
import o.ReaderHost;
import o.StoreHolder;
import o.ThemeColors;
import o.ViewModelResolver;

public final class EpubContentsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private static final String ARGS_HREF = "href";
    public static final String TAG = "EpubSettingsFragment";
    /**
     * Set at the end of setupView and cleared in onDestroyView; read only through getBinding, so
     * it is non-null only while the view exists.
     */
    private FragmentEpubContentsBinding _binding;
    /**
     * Filled in onCreate from the arguments; setupView depends on it, so onCreate must run before
     * the view is built.
     */
    private String currentHref;
    private final Lazy readerViewModel$delegate;
    private HashMap _$_findViewCache;

    public EpubContentsFragment() {
        super(R.layout.fragment_epub_contents);
        Qualifier qualifier = (Qualifier) null;
        Producer producer = (Producer) null;
        // The reader state view model is shared with the host activity.
        Producer<StoreHolder> owner = new Producer<StoreHolder>() {
            @Override
            public final StoreHolder invoke() {
                StoreHolder.Companion companion = StoreHolder.Companion;
                FragmentActivity requireActivity = EpubContentsFragment.this.requireActivity();
                Checks.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) requireActivity;
                ReaderHost host = (ReaderHost) EpubContentsFragment.this.requireActivity();
                Checks.checkParameterIsNotNull(viewModelStoreOwner, "storeOwner");
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                Checks.checkExpressionValueIsNotNull(viewModelStore, "storeOwner.viewModelStore");
                return new StoreHolder(viewModelStore, host);
            }
        };
        // Resolution waits for the first getReaderViewModel call, which happens in setupViewModel
        // after the fragment is attached, so requireActivity inside the producer can succeed; NONE
        // mode takes no lock, so access is expected from the main thread only.
        this.readerViewModel$delegate = Lazys.lazy(LazyThreadSafetyMode.NONE, (Producer<ViewModel>) new Producer<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                return ViewModelResolver.resolve(EpubContentsFragment.this, qualifier, producer, owner, ClassRefs.kotlinClass(EpubReaderStateViewModel.class), producer);
            }
        });
    }

    /**
     * Valid only between setupView and onDestroyView; outside that window _binding is null and the
     * check rejects it.
     */
    private final FragmentEpubContentsBinding getBinding() {
        FragmentEpubContentsBinding fragmentEpubContentsBinding = this._binding;
        Checks.checkNotNull(fragmentEpubContentsBinding);
        return fragmentEpubContentsBinding;
    }

    private final EpubReaderStateViewModel getReaderViewModel() {
        return (EpubReaderStateViewModel) this.readerViewModel$delegate.getValue();
    }

    /**
     * Unselected tabs get the secondary text color, the selected tab gets the main text color, and
     * the whole contents layout takes the background color.
     */
    private final void updateThemeColors(ThemeColors themeColors) {
        FragmentEpubContentsBinding binding = getBinding();
        binding.contentsTabLayout.setTabTextColors(themeColors.getSecondaryTextColor(), themeColors.getTextColor());
        binding.contentsLayout.setBackgroundColor(themeColors.getBackgroundColor());
    }

    private final void setupView(View view) {
        FragmentEpubContentsBinding binding = FragmentEpubContentsBinding.bind(view);
        ViewPager viewPager = binding.contentsViewPager;
        Context requireContext = requireContext();
        Checks.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        Resources resources = requireContext.getResources();
        Checks.checkExpressionValueIsNotNull(resources, "requireContext().resources");
        // The child fragment manager makes the page fragments belong to this fragment, so they go
        // away with it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Checks.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        String currentHref = this.currentHref;
        // Guards against building the pager before onCreate has set currentHref, instead of
        // passing null into the adapter.
        if (currentHref == null) {
            Checks.throwUninitializedPropertyAccessException("currentHref");
        }
        viewPager.setAdapter(new EpubContentsPagerAdapter(resources, childFragmentManager, currentHref));
        // Tabs take their count and titles from the adapter, so this must come after setAdapter.
        binding.contentsTabLayout.setupWithViewPager(viewPager);
        this._binding = binding;
    }

    private final void setupViewModel() {
        EpubReaderStateViewModel readerViewModel = getReaderViewModel();
        LiveData<EpubReaderState> readerState = readerViewModel.getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Checks.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner ties the subscription to the view, so no update
        // reaches updateThemeColors after onDestroyView has cleared the binding.
        readerState.observe(viewLifecycleOwner, new Observer<EpubReaderState>() {
            @Override
            public final void onChanged(EpubReaderState epubReaderState) {
                EpubReaderState it = epubReaderState;
                ThemeColors themeColors = it.getTheme().getThemeColors();
                // A theme without colors leaves the current colors in place.
                if (themeColors != null) {
                    EpubContentsFragment.this.updateThemeColors(themeColors);
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The href is put there by newInstance; a fragment created without that argument is
        // rejected here.
        String string = requireArguments().getString(ARGS_HREF);
        Checks.checkNotNull(string);
        this.currentHref = string;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive, for example on the back stack.
        this._binding = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupView runs first so the binding exists before any theme update reaches getBinding.
        setupView(view);
        setupViewModel();
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id under the root view once and caches found views per id; returns null
     * while there is no root view.
     */
    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Marker marker) {
            this();
        }

        /**
         * Storing the href in the arguments bundle lets the framework restore it when it recreates
         * the fragment, which a constructor parameter would not.
         */
        public final EpubContentsFragment newInstance(String currentHref) {
            Checks.checkParameterIsNotNull(currentHref, "currentHref");
            EpubContentsFragment fragment = new EpubContentsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EpubContentsFragment.ARGS_HREF, currentHref);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
