/*
 * Gives EPUB search screens a search view model taken from the host activity's store, resolved
 * lazily through a Koin factory, and wires the base search fragment's hooks to it. Queries are
 * lowercased with the default locale before being passed to the model's search. Results are
 * observed on the view lifecycle and forwarded to updateResults. Clearing and continuing are
 * delegated to the model. Because every producer calls requireActivity, the model must not be read
 * before the fragment is attached to an activity.
 */
package com.valnotra.reader.epub.ui.search;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.ui.common.search.BaseSearchFragment;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public abstract class EpubSearchBaseFragment extends BaseSearchFragment {
    public static final int $stable = 8;
    /**
     * Created once in the constructor; the first getValue builds or fetches the model, and later
     * calls return the same instance.
     */
    private final Lazy searchViewModelDelegate;

    public final EpubSearchViewModel getSearchViewModel() {
        return (EpubSearchViewModel) this.searchViewModelDelegate.getValue();
    }

    public EpubSearchBaseFragment() {
        EpubSearchBaseFragment epubSearchBaseFragment = this;
        final Fragment hostFragment = epubSearchBaseFragment;
        // The view model is owned by the activity, so it is shared with the other fragments there.
        final Function0<FragmentActivity> activityProducer = new Function0<FragmentActivity>() {
            public final FragmentActivity invoke() {
                FragmentActivity invoke = hostFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(invoke, "");
                return invoke;
            }
        };
        // With no qualifier and no parameters, Koin resolves the default definition of
        // EpubSearchViewModel.
        final Qualifier qualifier = null;
        final Function0 parameters = null;
        final Fragment scopeFragment = epubSearchBaseFragment;
        // The store, the creation extras and the factory owner all come from the activity, while
        // the Koin scope handed to the factory is the fragment's own.
        this.searchViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment) epubSearchBaseFragment, Reflection.getOrCreateKotlinClass(EpubSearchViewModel.class), new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        }, () -> requireActivity().getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) activityProducer.invoke();
                Qualifier factoryQualifier = qualifier;
                Function0 factoryParameters = parameters;
                Fragment fragment = scopeFragment;
                return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubSearchViewModel.class), factoryQualifier, factoryParameters, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
            }
        });
    }

    @Override
    public void setupViewModel() {
        // getViewLifecycleOwner throws when the fragment has no view, so this must run after the
        // view is created; the observer is removed when the view is destroyed.
        getSearchViewModel().getSearchResult().observe(getViewLifecycleOwner(), list -> {
            // A null list throws here instead of reaching updateResults.
            Intrinsics.checkNotNull(list);
            EpubSearchBaseFragment.this.updateResults(list);
        });
    }

    @Override
    public void clearSearchResult() {
        getSearchViewModel().clearAll();
    }

    @Override
    public void continueSearch(final View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // The base class handles the view first, then the model is asked to continue.
        super.continueSearch(view);
        // The view model decides when to run this callback. When it runs, the view is hidden.
        getSearchViewModel().continueSearch(new Function0<Unit>() {
            public final Unit invoke() {
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void performSearch(CharSequence charSequence) {
        super.performSearch(charSequence);
        EpubSearchViewModel searchViewModel = getSearchViewModel();
        // String.valueOf turns a null sequence into the text "null", which is then searched as a
        // word.
        String text = String.valueOf(charSequence);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "");
        // Lowercasing depends on the device locale, so "Hello World" becomes "hello world", but in
        // a Turkish locale "I" maps to a dotless "ı".
        String lowerCase = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        searchViewModel.search(lowerCase);
    }
}
