/*
 * Builds the search view model that matches a filter type, taking it from the hosting activity's
 * view model store so that fragments in one activity share one instance per class. Callers use the
 * Companion's create method with a fragment and a filter type. Each branch wires three producers
 * into a lazy and resolves it at once: the store, the creation extras and a Koin-backed factory.
 * The three branches differ only in the view model class they request.
 */
package com.valnotra.reader.bookshelf.search;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsSearchViewModel;
import com.valnotra.reader.bookshelf.search.filters.FilterType;
import com.valnotra.reader.bookshelf.series.BookshelfSeriesSearchViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class SearchViewModelFactory {
    /**
     * Holds the only entry point, because the outer class has no instance members.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument that is never read and only delegates to the private
         * constructor; the static Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        // The view models are shared with the fragment's hosting activity.
        public final BookshelfSearchBaseViewModel create(final Fragment fragment, FilterType filterType) {
            // Both arguments must be non-null, or an exception is thrown before any view model
            // work starts.
            Intrinsics.checkNotNullParameter(fragment, "");
            Intrinsics.checkNotNullParameter(filterType, "");
            // The filter type picks the class: BOOKS gives BookshelfSearchViewModel, SERIES gives
            // BookshelfSeriesSearchViewModel and HIGHLIGHTS gives
            // BookshelfHighlightsSearchViewModel, and each result is returned as the common base
            // type.
            switch (filterType) {
                case BOOKS: {
                    // Resolves the owner lazily; requireActivity throws IllegalStateException if
                    // the fragment is not attached to an activity when a producer runs.
                    final Function0<FragmentActivity> ownerProducer = new Function0<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "");
                            return activity;
                        }
                    };
                    // Calling getValue right away runs the producers immediately, so create must
                    // be called while the fragment is attached. The creation extras also come from
                    // the activity, which matches the store owner.
                    return (BookshelfSearchBaseViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookshelfSearchViewModel.class), new Function0<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            // Because the activity's store is used, a later call with the same
                            // filter type, from this fragment or another fragment of the activity,
                            // gets the existing instance for as long as that store keeps it.
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            // The factory is only consulted when the store has no instance of the
                            // class yet. It resolves the view model through Koin in the fragment's
                            // Koin scope, and the three nulls leave the optional arguments unset.
                            return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(BookshelfSearchViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                // Uses the same wiring as BOOKS, but requests the series search view model class
                // in all three places.
                case SERIES: {
                    final Function0<FragmentActivity> ownerProducer = new Function0<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "");
                            return activity;
                        }
                    };
                    return (BookshelfSearchBaseViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookshelfSeriesSearchViewModel.class), new Function0<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(BookshelfSeriesSearchViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                // Uses the same wiring again, this time for the highlights search view model
                // class.
                case HIGHLIGHTS: {
                    final Function0<FragmentActivity> ownerProducer = new Function0<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "");
                            return activity;
                        }
                    };
                    return (BookshelfSearchBaseViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BookshelfHighlightsSearchViewModel.class), new Function0<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(BookshelfHighlightsSearchViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                // Reached only by an enum value not handled above, and it throws instead of
                // returning null.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
