/*
 * Hosts the reader settings screen: a ViewPager with general and advanced pages, linked to a tab
 * strip and recolored from the reader state. onViewCreated first sets up the view, which stores
 * the view binding, and only then observes the reader state, because the observer's color update
 * reads that binding. The reader state view model is resolved lazily from the host activity's
 * store, so it lives as long as that store rather than this fragment. Each theme update sets the
 * tab text colors and the blur view background, and onDestroyView drops the binding and the view
 * lookup cache.
 */
package com.valnotra.reader.epub.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.HostActivity;
import o.KClassResolver;
import o.Qualifier;
import o.StoreHolder;
import o.ThemeColors;
import o.ViewModelResolver;

public final class EpubSettingsFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    public static final String TAG = "EpubSettingsFragment";

    /**
     * Resolved on the first getValue rather than at construction, because requireActivity throws
     * before the fragment is attached.
     */
    @NotNull
    private final Lazy readerStateViewModel$delegate;
    /**
     * Set in setupView and nulled in onDestroyView, so it is non-null only while the fragment's
     * view exists.
     */
    private FragmentEpubSettingsBinding _binding;
    /**
     * Maps view ids to views already looked up; it is created on first use by
     * _$_findCachedViewById and cleared when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    public EpubSettingsFragment() {
        super(R.layout.fragment_epub_settings);
        final Qualifier qualifier = null;
        final Function0 state = null;
        // The view model is shared with the host activity's view model store.
        final Function0<StoreHolder> owner = new Function0<StoreHolder>() {
            @Override
            public final StoreHolder invoke() {
                final FragmentActivity activity = EpubSettingsFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The activity must be both a ViewModelStoreOwner and a HostActivity, or these
                // casts throw ClassCastException when the view model is first requested.
                final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) activity;
                final HostActivity hostActivity = (HostActivity) EpubSettingsFragment.this.requireActivity();
                Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                final ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                return new StoreHolder(viewModelStore, hostActivity);
            }
        };
        // LazyThreadSafetyMode.NONE skips locking, so the first read must not race another thread;
        // it happens from setupViewModel during view setup on the main thread.
        this.readerStateViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new Function0<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                // The null qualifier and null state pass through unchanged, and the view model
                // class is converted to a Kotlin class for the resolver.
                return ViewModelResolver.resolveViewModel(EpubSettingsFragment.this, qualifier, state, owner, KClassResolver.toKClass(EpubReaderStateViewModel.class), state);
            }
        });
    }

    private final FragmentEpubSettingsBinding getBinding() {
        final FragmentEpubSettingsBinding fragmentEpubSettingsBinding = this._binding;
        // Throws if called before setupView or after onDestroyView, so callers may run only while
        // the view exists.
        Intrinsics.checkNotNull(fragmentEpubSettingsBinding);
        return fragmentEpubSettingsBinding;
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupView must come first because it stores the binding that the observer's callback
        // needs.
        this.setupView(view);
        this.setupViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the old view hierarchy while the fragment object itself
        // may stay alive, for example on the back stack.
        this._binding = null;
        this._$_clearFindViewByIdCache();
    }

    private final void setupView(final View view) {
        final FragmentEpubSettingsBinding bind = FragmentEpubSettingsBinding.bind(view);
        final ViewPager settingsViewPager = bind.settingsViewPager;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        final Resources resources = requireContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        settingsViewPager.setAdapter((PagerAdapter) new EpubSettingsPagerAdapter(resources, childFragmentManager));
        // setupWithViewPager builds one tab per adapter page and takes the tab labels from the
        // adapter's getPageTitle.
        bind.settingsTabLayout.setupWithViewPager((ViewPager) settingsViewPager);
        final Unit instance = Unit.INSTANCE;
        this._binding = bind;
    }

    private final void setupViewModel() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the callback does not run against the null binding.
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (Observer) new Observer<EpubReaderState>() {
            @Override
            public final void onChanged(final EpubReaderState epubReaderState) {
                final ThemeColors themeColors = epubReaderState.getTheme().getThemeColors();
                // When the theme has no colors, nothing is changed and the screen keeps its last
                // colors.
                if (themeColors != null) {
                    EpubSettingsFragment.this.updateThemeColors(themeColors);
                }
            }
        });
    }

    private final void updateThemeColors(final ThemeColors themeColors) {
        final FragmentEpubSettingsBinding binding = this.getBinding();
        final TabLayout settingsTabLayout = binding.settingsTabLayout;
        final int tabTextColor = themeColors.getTabTextColor();
        final int textColor = themeColors.textColor;
        // The first color applies to unselected tabs and the second to the selected tab.
        settingsTabLayout.setTabTextColors(tabTextColor, textColor);
        final View blurView = binding.blurView;
        final int backgroundColor = themeColors.backgroundColor;
        blurView.setBackgroundColor(backgroundColor);
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModel$delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap<Object, View> $_findViewCache = this._$_findViewCache;
        if ($_findViewCache != null) {
            $_findViewCache.clear();
            return;
        }
    }

    /**
     * Looks up a view by id inside the current fragment view and caches the result, and it returns
     * null when the fragment has no view.
     */
    public View _$_findCachedViewById(final int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        final Object cachedView = this._$_findViewCache.get(i);
        View view;
        // A cached null counts as a miss, so an id that is not found is searched again on every
        // call.
        if ((view = (View) cachedView) == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(final DefaultConstructorMarker event) {
            this();
        }

        @NotNull
        public final EpubSettingsFragment newInstance() {
            // Creates the fragment with no arguments bundle, because the constructor already sets
            // the layout.
            return new EpubSettingsFragment();
        }
    }
}
