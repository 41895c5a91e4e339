package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseAdvancedFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.Lazy;

import o.ComponentScopes;
import o.DefaultConstructorMarker;
import o.Function0;
import o.Intrinsics;
import o.Reflection;
import o.SettingsStateAdapter;
import o.SynchronizedLazy;
import o.ViewModelFactories;
import o.ViewModelLazyKt;

/**
 * Advanced settings screen for the fixed-layout EPUB reader. It supplies the page adapter and
 * applies the reader's theme colours to itself and to the dictionaries page.
 */
public final class EpubFixedAdvancedFragment extends BaseAdvancedFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy readerStateViewModelLazy;
    private final Lazy dictionariesViewModelLazy;
    private final Lazy stateAdapterLazy;

    public EpubFixedAdvancedFragment() {
        final Fragment fragment = (Fragment) this;
        final Function0<FragmentActivity> provideActivity = new Function0<FragmentActivity>() {

            public final FragmentActivity invoke() {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return requireActivity;
            }
        };
        // The store comes from the host activity, not this fragment. So this view model is the one
        // the activity and its other fragments already share, and it outlives this fragment.
        Function0<ViewModelStore> function02 = new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) provideActivity.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        };
        Function0<ViewModelProvider.Factory> function03 = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) provideActivity.invoke();
                // The factory is keyed to the activity as owner but takes its scope from this
                // fragment. Both resolve only when the lazy is first read.
                return ViewModelFactories.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), null, null, ComponentScopes.getScope((ComponentCallbacks) fragment));
            }
        };
        // Nothing is created yet. requireActivity() throws if the fragment is detached, so read
        // this only between attach and detach.
        Lazy createViewModelLazy = ViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), function02, function03);
        readerStateViewModelLazy = createViewModelLazy;
        final Function0<FragmentActivity> provideActivity2 = new Function0<FragmentActivity>() {

            public final FragmentActivity invoke() {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return requireActivity;
            }
        };
        function02 = new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) provideActivity2.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        };
        function03 = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) provideActivity2.invoke();
                return ViewModelFactories.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), null, null, ComponentScopes.getScope((ComponentCallbacks) fragment));
            }
        };
        // Built the same way, so the dictionaries view model is also activity-wide and shared with
        // the dictionaries page.
        dictionariesViewModelLazy = ViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), function02, function03);
        Function0<SettingsStateAdapter> provideAdapter = new Function0<SettingsStateAdapter>() {

            public final SettingsStateAdapter invoke() {
                // getResources() and requireActivity() both need an attached fragment. That is why
                // the adapter is built lazily here rather than in the constructor.
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return new EpubFixedAdvancedStateAdapter2(resources, requireActivity);
            }

        };
        Intrinsics.checkNotNullParameter(provideAdapter, "");
        // The adapter, and with it every page fragment, exists only after the first
        // getStateAdapter() call.
        this.stateAdapterLazy = (Lazy) new SynchronizedLazy<>(provideAdapter);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() { return (EpubFixedStateViewModel) readerStateViewModelLazy.getValue(); }

    private final DictionariesViewModel getDictionariesViewModel() { return (DictionariesViewModel) dictionariesViewModelLazy.getValue(); }

    @Override
    public final SettingsStateAdapter getStateAdapter() { return (SettingsStateAdapter) stateAdapterLazy.getValue(); }

    @Override
    public final void setupViewModel() {
        // Bound to the view lifecycle, so call this only once a view exists. The observer is
        // dropped when the view is destroyed.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), readerState -> {
            ReaderThemeColors readerThemeColors = readerState.getThemeConfiguration().readerThemeColors;
            // A state without theme colours is skipped, and the colours already applied stay in
            // place.
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
                // Passing the same colours on keeps the dictionaries page in step with this
                // screen.
                getDictionariesViewModel().setThemeColors(readerThemeColors);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubFixedAdvancedFragment newInstance() { return new EpubFixedAdvancedFragment(); }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
