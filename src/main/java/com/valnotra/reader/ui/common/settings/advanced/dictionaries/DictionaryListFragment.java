/*
 * Shows the dictionary choice as a full-screen dialog, with the list behaviour handled by
 * LookupListDelegate. The constructor only prepares a lazy DictionariesViewModel. setupView then
 * creates the delegate with a callback that sends picked package ids to the view model.
 * setupViewModel gives the delegate the view model's dictionaries and selected package id.
 * setupViewModel therefore depends on setupView having run first.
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
import kotlin.Unit;

import o.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class DictionaryListFragment extends BaseBindingDialogFragment<FragmentSettingsDictionariesListBinding> {
    private final Lazy viewModelDelegate;
    /**
     * Assigned only in setupView; before that it is null and setupViewModel throws.
     */
    private LookupListDelegate delegate;
    public static final Companion Companion = new Companion(null);

    public static DictionaryListFragment newInstance() {
        return Companion.newInstance();
    }
    public static final String TAG = "DictionaryListFragment";

    public DictionaryListFragment() {
        final Function0<FragmentActivity> activityProducer;
        // One producer supplies the activity both as the store owner and as the factory's owner,
        // so the store and the factory point at the same activity.
        activityProducer = (Function0<FragmentActivity>)new DictionaryListActivityProvider(this);
        final Function0<ViewModelProvider.Factory> factoryProducer;
        final Fragment fragment;
        factoryProducer = (Function0<ViewModelProvider.Factory>)new DictionaryListFactoryProvider(activityProducer, null, null, this);
        // Creation extras also come from the activity. Nothing is resolved until getViewModel
        // first reads the lazy, which has to happen while the fragment is attached.
        fragment = this;
        // The view model is shared with the hosting activity.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), (Function0)new DictionaryListStoreProvider(activityProducer), () -> requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding> getBindingInflater() {
        return (Function3) DictionaryListBindingInflater.INSTANCE;
    }

    private final DictionariesViewModel getViewModel() {
        return (DictionariesViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    /**
     * Creates the delegate before anything reads it. It passes the list title and turns each
     * picked package id into a selectDictionary call on the view model.
     */
    @Override
    public void setupView() {
        (this.delegate = new LookupListDelegate((DialogFragment)this, this.getBinding())).setupView(R.string.settings_dictionaries_items_title, (Function1<? super String, Unit>)new DictionarySelectionReference(this.getViewModel()));
    }

    @Override
    public void setupViewModel() {
        LookupListDelegate delegate;
        if ((delegate = this.delegate) == null) {
            // Reached when setupViewModel runs before setupView; the call throws, so the null
            // assignment never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("");
            delegate = null;
        }
        delegate.observeViewModel(this.getViewModel().getDictionaries(), this.getViewModel().getSelectedDictionaryPackageId());
    }

    public static final class Companion
    {
        private Companion() {
        }

        public final DictionaryListFragment newInstance() {
            return new DictionaryListFragment();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
