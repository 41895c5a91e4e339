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

import o.Checks;
import o.ClassRefs;
import o.ConstructorMarker;
import o.ParamsHolders;
import o.Producer;
import o.UnknownFilterException;
import o.ViewModelFactories;
import o.ViewModelLazies;

/**
 * Maps a search filter to its view model, typed as the common BookshelfSearchBaseViewModel so
 * callers handle every filter alike.
 */
public final class SearchViewModelFactory {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker defaultConstructorMarker) {
            this();
        }


        // The view models are shared with the fragment's hosting activity.
        public final BookshelfSearchBaseViewModel create(final Fragment fragment, FilterType filterType) {
            Checks.checkParam(fragment, "");
            Checks.checkParam(filterType, "");
            // Each branch must name the same view model class in the lazy and in its factory. Only
            // that class differs between branches.
            switch (filterType) {
                case BOOKS: {
                    final Producer<FragmentActivity> ownerProducer = new Producer<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached, so create must only be called while the fragment has
                            // an activity.
                            FragmentActivity activity = fragment.requireActivity();
                            Checks.checkValue(activity, "");
                            return activity;
                        }
                    };
                    // The cast fails at runtime unless the view model class extends
                    // BookshelfSearchBaseViewModel.
                    return (BookshelfSearchBaseViewModel) ViewModelLazies.viewModelLazy(fragment, ClassRefs.kotlinClass(BookshelfSearchViewModel.class), new Producer<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            // FragmentActivity is a ViewModelStoreOwner, so this cast always
                            // succeeds.
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Checks.checkValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, new Producer<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            // Parameters come from the fragment, passed as ComponentCallbacks,
                            // while the activity acts as the owner.
                            return ViewModelFactories.createViewModel((ViewModelStoreOwner) ownerProducer.invoke(), ClassRefs.kotlinClass(BookshelfSearchViewModel.class), null, null, ParamsHolders.from((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                case SERIES: {
                    final Producer<FragmentActivity> ownerProducer = new Producer<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            FragmentActivity activity = fragment.requireActivity();
                            Checks.checkValue(activity, "");
                            return activity;
                        }
                    };
                    return (BookshelfSearchBaseViewModel) ViewModelLazies.viewModelLazy(fragment, ClassRefs.kotlinClass(BookshelfSeriesSearchViewModel.class), new Producer<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Checks.checkValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, new Producer<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return ViewModelFactories.createViewModel((ViewModelStoreOwner) ownerProducer.invoke(), ClassRefs.kotlinClass(BookshelfSeriesSearchViewModel.class), null, null, ParamsHolders.from((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                case HIGHLIGHTS: {
                    final Producer<FragmentActivity> ownerProducer = new Producer<FragmentActivity>() {
                        @Override
                        public final FragmentActivity invoke() {
                            FragmentActivity activity = fragment.requireActivity();
                            Checks.checkValue(activity, "");
                            return activity;
                        }
                    };
                    return (BookshelfSearchBaseViewModel) ViewModelLazies.viewModelLazy(fragment, ClassRefs.kotlinClass(BookshelfHighlightsSearchViewModel.class), new Producer<ViewModelStore>() {
                        @Override
                        public final ViewModelStore invoke() {
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                            Checks.checkValue(viewModelStore, "");
                            return viewModelStore;
                        }
                    }, new Producer<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return ViewModelFactories.createViewModel((ViewModelStoreOwner) ownerProducer.invoke(), ClassRefs.kotlinClass(BookshelfHighlightsSearchViewModel.class), null, null, ParamsHolders.from((ComponentCallbacks) fragment));
                        }
                    }).getValue();
                }
                // Any filter without a case above ends here, so a new FilterType constant needs
                // its own branch.
                default:
                    throw new UnknownFilterException();
            }
        }
    }
}
