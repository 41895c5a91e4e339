/*
 * Supplies the fixed-layout EPUB reader's advanced-settings screen to a shared base fragment by
 * giving it a tab adapter and keeping its theme in step with reader state. Two view models are
 * resolved lazily from the hosting activity's ViewModelStore through Koin-backed factories, so
 * they belong to the activity rather than to this fragment. The adapter is also built lazily, on
 * the first getStateAdapter call, because it needs the fragment's resources and activity.
 * setupViewModel observes reader state for the view's lifetime and pushes each non-null theme
 * colour set into both the base fragment and the dictionaries view model.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import kotlin.LazyKt;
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

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import o.BaseFragmentStateAdapter;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubFixedAdvancedFragment extends BaseAdvancedFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first access through getReaderStateViewModel; because the activity owns the
     * store, the same instance outlives this fragment.
     */
    private final Lazy readerStateViewModelLazy;
    private final Lazy dictionariesViewModelLazy;
    private final Lazy stateAdapterLazy;

    /**
     * Only builds lazy holders; nothing here touches the activity, since the fragment is not yet
     * attached and requireActivity would throw IllegalStateException. Reading any of the three
     * lazies before attachment fails the same way.
     */
    public EpubFixedAdvancedFragment() {
        final Fragment fragment = (Fragment) this;
        final Function0<FragmentActivity> provideActivity = new Function0<FragmentActivity>() {

            public final FragmentActivity invoke() {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return requireActivity;
            }
        };
        Function0<ViewModelStore> function02 = new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                // Uses the activity's store rather than the fragment's, which is what makes the
                // view model activity-scoped.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) provideActivity.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        };
        Function0<ViewModelProvider.Factory> function03 = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) provideActivity.invoke();
                // The factory lets Koin build EpubFixedStateViewModel in this fragment's Koin
                // scope, with no qualifier or parameters passed.
                return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
            }
        };
        // Creation extras come from the activity as well, matching the activity-owned store.
        Lazy createViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), function02, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), function03);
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
                return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
            }
        };
        // Same activity-scoped pattern as the reader state view model, repeated with its own
        // activity provider.
        dictionariesViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), function02, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), function03);
        Function0<BaseFragmentStateAdapter> provideAdapter = new Function0<BaseFragmentStateAdapter>() {

            public final BaseFragmentStateAdapter invoke() {
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return new EpubFixedAdvancedStateAdapter2(resources, requireActivity);
            }

        };
        Intrinsics.checkNotNullParameter(provideAdapter, "");
        // The default Kotlin lazy is synchronized, so the adapter and the seven fragments its
        // constructor creates are built once and then reused.
        this.stateAdapterLazy = (Lazy) LazyKt.lazy(provideAdapter);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() { return (EpubFixedStateViewModel) readerStateViewModelLazy.getValue(); }

    private final DictionariesViewModel getDictionariesViewModel() { return (DictionariesViewModel) dictionariesViewModelLazy.getValue(); }

    @Override
    public final BaseFragmentStateAdapter getStateAdapter() { return (BaseFragmentStateAdapter) stateAdapterLazy.getValue(); }

    @Override
    public final void setupViewModel() {
        // Bound to the view lifecycle owner, so this must run after the view exists and updates
        // stop when the view is destroyed.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), readerState -> {
            ReaderThemeColors readerThemeColors = readerState.getThemeConfiguration().readerThemeColors;
            // A state without theme colours changes nothing, leaving the last applied colours in
            // place.
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
                // The dictionaries view model receives the same colours right after the base
                // fragment, so both stay on one palette.
                getDictionariesViewModel().setThemeColors(readerThemeColors);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments, so every instance starts with the same empty fragment arguments.
         */
        public final EpubFixedAdvancedFragment newInstance() { return new EpubFixedAdvancedFragment(); }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
