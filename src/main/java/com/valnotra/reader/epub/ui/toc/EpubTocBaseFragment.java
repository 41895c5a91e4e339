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

import shared.ClassMappings;
import shared.ConstructorMarker;
import shared.KoinLookup;
import shared.NullChecks;
import shared.Qualifier;
import shared.ValueProducer;
import shared.ViewModelLazies;
import shared.ViewModelResolver;

/**
 * Base for EPUB table-of-contents screens. It must be created with an ARGS_HREF argument, and
 * clicks only act once setBook has supplied a book.
 */
public abstract class EpubTocBaseFragment extends BaseTocFragment {
    public static final String ARGS_HREF = "href";
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    public static final int $stable = 8;

    private EpubBook book;
    protected String currentHref;
    private final Lazy tocViewModelDelegate;

    private final EpubTocViewModel getTocViewModel() {
        return (EpubTocViewModel) this.tocViewModelDelegate.getValue();
    }

    public EpubTocBaseFragment() {
        EpubTocBaseFragment epubTocBaseFragment = this;
        final Fragment hostFragment = epubTocBaseFragment;
        // The view model is owned by the activity, so it is shared with the other fragments there.
        final ValueProducer<FragmentActivity> activityProducer = new ValueProducer<FragmentActivity>() {
            public final FragmentActivity invoke() {
                FragmentActivity invoke = hostFragment.requireActivity();
                NullChecks.checkNotNullExpressionValue(invoke, "");
                return invoke;
            }
        };
        final Qualifier qualifier = null;
        final ValueProducer parameters = null;
        final Fragment scopeFragment = epubTocBaseFragment;
        // The lazy delegate resolves on first getTocViewModel call, which requires an attached
        // activity. The activity scope shares the view model with the other fragments there.
        this.tocViewModelDelegate = ViewModelLazies.createViewModelLazy((Fragment) epubTocBaseFragment, ClassMappings.getKotlinClass(EpubTocViewModel.class), new ValueProducer<ViewModelStore>() {
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProducer.invoke()).getViewModelStore();
                NullChecks.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        }, new ValueProducer<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) activityProducer.invoke();
                Qualifier factoryQualifier = qualifier;
                ValueProducer factoryParameters = parameters;
                Fragment fragment = scopeFragment;
                return ViewModelResolver.resolve(owner, ClassMappings.getKotlinClass(EpubTocViewModel.class), factoryQualifier, factoryParameters, KoinLookup.getKoinScope((ComponentCallbacks) fragment));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * This throws if read before onCreate has set it from the arguments.
     */
    public final String getCurrentHref() {
        String str = this.currentHref;
        if (str != null) {
            return str;
        }
        NullChecks.throwUninitialized("");
        return null;
    }

    protected final void setCurrentHref(String str) {
        NullChecks.checkNotNullParameter(str, "");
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
        // requireArguments throws when there are no arguments. A missing "href" value fails the
        // null check, so the fragment cannot be created without it.
        String string = requireArguments().getString(ARGS_HREF);
        NullChecks.checkNotNull(string);
        setCurrentHref(string);
    }

    @Override
    public void onItemClicked(TocItem tocItem) {
        NullChecks.checkNotNullParameter(tocItem, "");
        // With no book set, clicks are ignored.
        EpubBook epubBook = this.book;
        if (epubBook != null) {
            // The cast assumes every item shown here is an EpubTocItem. Any other TocItem throws
            // ClassCastException.
            getTocViewModel().setCurrentTocItem(epubBook.manifestItems(), (EpubTocItem) tocItem);
        }
    }
}
