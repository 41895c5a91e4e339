/*
 * Base for EPUB table-of-contents fragments. At creation it reads the current chapter href from
 * its arguments. It also holds the book handed in by the caller. When an entry is clicked, it
 * passes that book's manifest and the entry to an activity-scoped EpubTocViewModel, which resolves
 * the chapter index and publishes the result. The fragment must be created with an arguments
 * bundle holding a string under ARGS_HREF. Clicks are ignored until setBook supplies a book.
 */
package com.valnotra.reader.epub.ui.toc;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.TocItem;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubTocItem;
import com.valnotra.reader.ui.common.contents.toc.BaseTocFragment;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public abstract class EpubTocBaseFragment extends BaseTocFragment {
    /**
     * Argument key read in onCreate; a missing value makes creation throw.
     */
    public static final String ARGS_HREF = "href";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    /**
     * Null until setBook is called; onItemClicked does nothing while it is null.
     */
    private EpubBook book;
    /**
     * Filled in onCreate from the arguments; reading it through getCurrentHref before then throws.
     */
    protected String currentHref;
    private final Lazy tocViewModelDelegate;

    private final EpubTocViewModel getTocViewModel() {
        return (EpubTocViewModel) this.tocViewModelDelegate.getValue();
    }

    public EpubTocBaseFragment() {
        EpubTocBaseFragment epubTocBaseFragment = this;
        final Fragment hostFragment = epubTocBaseFragment;
        // The view model is owned by the activity, so it is shared with the other fragments there.
        final Function0<FragmentActivity> activityProducer = new Function0<FragmentActivity>() {
            public final FragmentActivity invoke() {
                FragmentActivity invoke = hostFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(invoke, "");
                return invoke;
            }
        };
        final Qualifier qualifier = null;
        final Function0 parameters = null;
        final Fragment scopeFragment = epubTocBaseFragment;
        // Same activity-scoped wiring as for search: store, extras and factory come from the
        // activity, Koin scope from the fragment, with no qualifier or parameters.
        this.tocViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy((Fragment) epubTocBaseFragment, Reflection.getOrCreateKotlinClass(EpubTocViewModel.class), new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        }, () -> hostFragment.requireActivity().getDefaultViewModelCreationExtras(), new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) activityProducer.invoke();
                Qualifier factoryQualifier = qualifier;
                Function0 factoryParameters = parameters;
                Fragment fragment = scopeFragment;
                return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubTocViewModel.class), factoryQualifier, factoryParameters, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the null return after it is
     * never reached.
     */
    public final String getCurrentHref() {
        String str = this.currentHref;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    protected final void setCurrentHref(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        this.currentHref = str;
    }

    protected final EpubBook getBook() {
        return this.book;
    }

    public final void setBook(EpubBook epubBook) {
        this.book = epubBook;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when the fragment has no arguments bundle, and checkNotNull
        // throws when the href key is absent.
        String string = requireArguments().getString(ARGS_HREF);
        Intrinsics.checkNotNull(string);
        setCurrentHref(string);
    }

    @Override
    public void onItemClicked(TocItem tocItem) {
        Intrinsics.checkNotNullParameter(tocItem, "");
        EpubBook epubBook = this.book;
        if (epubBook != null) {
            // The cast assumes each clicked item is an EpubTocItem; any other TocItem subtype
            // throws ClassCastException. The outcome is delivered through the view model's
            // LiveData, not returned.
            getTocViewModel().setCurrentTocItem(epubBook.manifestItems(), (EpubTocItem) tocItem);
        }
    }
}
