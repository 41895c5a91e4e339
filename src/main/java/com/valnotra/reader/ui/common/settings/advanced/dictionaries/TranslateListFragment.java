package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import kotlin.Lazy;

import o.BaseBindingFragment;
import o.BookListUiConfig;
import o.BookshelfAlertDialogFragmentOnBookshelfActionSelectListener;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.LookupHost;
import o.accessemitInternal;
import o.accessgetBookshelfViewModel;
import o.getExtras;

/**
 * Full-screen list of translate packages; picking one is forwarded to the shared
 * DictionariesViewModel.
 */
public final class TranslateListFragment extends BaseBindingFragment<FragmentSettingsDictionariesListBinding> {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "TranslateListFragment";
    private LookupListDelegate delegate;
    /**
     * Resolved on first access, not at construction, so the activity does not have to exist while
     * the fragment is being created.
     */
    private final Lazy viewModel$delegate;

    public TranslateListFragment() {
        // The view model is shared with the hosting activity.
        Fragment fragment = this;
        BookListUiConfig<FragmentActivity> ownerProducer = new RequireActivityProvider(fragment);
        BookListUiConfig<ViewModelProvider.Factory> factoryProducer = new ViewModelFactoryProvider(ownerProducer, null, null, fragment);
        // The store producer and the factory producer both go through ownerProducer, so store and
        // factory come from the same activity.
        this.viewModel$delegate = getExtras.asBinder(fragment,
                BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DictionariesViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                factoryProducer);
    }

    @Override
    public final accessemitInternal<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding> getBindingInflater() {
        return (accessemitInternal<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding>)TranslateListFragmentBindingInflater.INSTANCE;
    }

    private final DictionariesViewModel getViewModel() {
        return (DictionariesViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final int getTheme() {
        // Uses the full-screen dialog style instead of the default one.
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public final void setupView() {
        // setupView must run before setupViewModel, because the delegate used there is only
        // created here.
        this.delegate = new LookupListDelegate((LookupHost)this, (FragmentSettingsDictionariesListBinding)this.getBinding());
        // A selected row's package id goes to DictionariesViewModel.selectTranslate.
        this.delegate.setupView(R.string.settings_translates_items_title, new TranslateSelectionFunction(this.getViewModel()));
    }

    @Override
    public final void setupViewModel() {
        LookupListDelegate delegate = this.delegate;
        if (delegate == null) {
            accessgetBookshelfViewModel.asBinder("");
            delegate = null;
        }
        // Both the list and the selected id come from the shared view model, so other screens of
        // the activity see the same selection.
        delegate.observeViewModel(this.getViewModel().getTranslates(), this.getViewModel().getSelectedTranslatePackageId());
    }

    public static final class Companion
    {
        private Companion() {
        }

        /**
         * Takes no arguments; everything shown comes from the shared view model.
         */
        public final TranslateListFragment newInstance() {
            return new TranslateListFragment();
        }

        /**
         * The argument is ignored; this only forwards to the private constructor.
         */
        public Companion(BookshelfAlertDialogFragmentOnBookshelfActionSelectListener marker) {
            this();
        }
    }
}
