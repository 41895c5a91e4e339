/*
 * Hosts the advanced EPUB settings screen as tabs. A ViewPager is filled by
 * EpubAdvancedPagerAdapter through the child fragment manager, and the tab layout is linked to it.
 * The reader state view model is looked up from the host activity's store. Its live reader state
 * then tints the tab text with the theme colors. onViewCreated builds the view before it starts
 * observing, because the observer reads the binding that setupView stores.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsAdvancedBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import o.HostActivity;
import o.KClassResolver;
import o.StoreHolder;
import o.ThemeColors;
import o.ViewModelResolver;

public final class EpubAdvancedFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Map from view id to the view found for it. It is created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Non-null only from the end of setupView until onDestroyView. Go through getBinding to get a
     * fail-fast check.
     */
    private FragmentEpubSettingsAdvancedBinding _binding;

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first getValue must not race across
     * threads. Lifecycle callbacks call it on the main thread.
     */
    private final Lazy<ViewModel> readerStateViewModelDelegate;

    public EpubAdvancedFragment() {
        super(R.layout.fragment_epub_settings_advanced);
        // The reader state view model is shared with the host activity
        Function0<StoreHolder> owner = () -> {
            // requireActivity throws if the fragment is not attached. The cast on the next line
            // fails unless the activity is a HostActivity.
            ViewModelStoreOwner storeOwner = requireActivity();
            HostActivity host = (HostActivity) requireActivity();
            return new StoreHolder(storeOwner.getViewModelStore(), host);
        };
        readerStateViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ViewModelResolver.getViewModel(this, null, null, owner,
                        KClassResolver.getOrCreateKotlinClass(EpubReaderStateViewModel.class), null));
    }

    private FragmentEpubSettingsAdvancedBinding getBinding() {
        FragmentEpubSettingsAdvancedBinding binding = _binding;
        // Throws NullPointerException if called before setupView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupView must run first: the observer registered next calls updateThemeColors, which
        // needs the stored binding.
        this.setupView(view);
        this.setupViewModel();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; later getBinding calls
        // throw.
        this._binding = null;
        this._$_clearFindViewByIdCache();
    }

    private void setupView(View view) {
        FragmentEpubSettingsAdvancedBinding binding = FragmentEpubSettingsAdvancedBinding.bind(view);
        ViewPager viewPager = binding.settingsViewPager;
        Resources resources = this.requireContext().getResources();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle
        // rather than the activity's.
        viewPager.setAdapter(new EpubAdvancedPagerAdapter(resources, childFragmentManager));
        binding.settingsTabLayout.setupWithViewPager(viewPager);
        this._binding = binding;
    }

    private void setupViewModel() {
        // Bound to the view lifecycle owner, so each recreated view gets a fresh observer and the
        // old one is removed with its view.
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), state -> {
            ThemeColors themeColors = state.getTheme().getThemeColors();
            // A state with no theme colors leaves the tab colors as they were.
            if (themeColors != null) {
                updateThemeColors(themeColors);
            }
        });
    }

    private void updateThemeColors(ThemeColors themeColors) {
        // The normal tab text uses the theme's tab text colors; the selected tab uses the theme
        // text color.
        this.getBinding().settingsTabLayout.setTabTextColors(themeColors.getTabTextColors(), themeColors.textColor);
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A miss looks the id up in the root view and caches the result, even a null one. With no view
     * yet it returns null and caches nothing.
     */
    public final View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubAdvancedFragment newInstance() {
            return new EpubAdvancedFragment();
        }
    }
}
