/*
 * Shows the list of translate packages as a fullscreen dialog and lets the user pick one. The
 * constructor only prepares a lazy view model tied to the host activity, and the model is resolved
 * on the first getViewModel call. setupView builds a LookupListDelegate over the inflated binding
 * and gives it a callback into the view model. setupViewModel then feeds the delegate the
 * translate list and the selected package id, so setupView must run first.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;

import kotlin.Lazy;

import o.BaseBindingDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class TranslateListFragment extends BaseBindingDialogFragment<FragmentSettingsDictionariesListBinding> {
    public static final Companion Companion = new Companion(null);

    public static TranslateListFragment newInstance() {
        return Companion.newInstance();
    }
    public static final String TAG = "TranslateListFragment";
    private LookupListDelegate delegate;
    /**
     * Lazy holder for the activity-scoped DictionariesViewModel; any fragment that asks for this
     * class through the same activity store gets the same instance.
     */
    private final Lazy viewModel$delegate;

    public TranslateListFragment() {
        // The view model is shared with the hosting activity.
        Fragment fragment = this;
        // The same producer feeds both the store and the factory, so the instance is kept in the
        // activity's store and built with the activity as owner.
        Function0<FragmentActivity> ownerProducer = new RequireActivityProvider(fragment);
        // Qualifier and parameters are null, so the factory uses the unqualified definition with
        // no extra arguments.
        Function0<ViewModelProvider.Factory> factoryProducer = new ViewModelFactoryProvider(ownerProducer, null, null, fragment);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(DictionariesViewModel.class),
                new ViewModelStoreProvider(ownerProducer), () -> requireActivity().getDefaultViewModelCreationExtras(),
                factoryProducer);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding> getBindingInflater() {
        return (Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding>)TranslateListFragmentBindingInflater.INSTANCE;
    }

    private final DictionariesViewModel getViewModel() {
        return (DictionariesViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public final void setupView() {
        this.delegate = new LookupListDelegate((DialogFragment)this, (FragmentSettingsDictionariesListBinding)this.getBinding());
        // The title resource labels the list, and the selection callback passes the chosen package
        // id straight to selectTranslate on the shared view model.
        this.delegate.setupView(R.string.settings_translates_items_title, new TranslateSelectionFunction(this.getViewModel()));
    }

    @Override
    public final void setupViewModel() {
        LookupListDelegate delegate = this.delegate;
        if (delegate == null) {
            // Reached when setupViewModel runs before setupView has created the delegate; this
            // call throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("");
            delegate = null;
        }
        // Both values come from the shared view model, so the delegate shows what the
        // activity-level state holds.
        delegate.observeViewModel(this.getViewModel().getTranslates(), this.getViewModel().getSelectedTranslatePackageId());
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final TranslateListFragment newInstance() {
            return new TranslateListFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
