package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import o.ComponentCallbacksHelper;
import o.LambdaBase;
import o.Producer;
import o.ReflectionHelper;
import o.ViewModelExtras;
import o.ViewModelFactories;
import o.ViewModelQualifier;

/**
 * Builds the view model factory on demand from the owner, an optional qualifier and parameters,
 * and the fragment's extras.
 */
public final class DictionaryListFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Producer owner;
    final ViewModelQualifier qualifier;
    final Producer parameters;
    final Fragment fragment;

    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner viewModelStoreOwner;
        // A new owner is produced on every call. Here that owner is the activity, the same one
        // whose store holds the view model.
        viewModelStoreOwner = (ViewModelStoreOwner)this.owner.invoke();
        final ViewModelQualifier qualifier = this.qualifier;
        final Producer parameters = this.parameters;
        final ViewModelExtras extrasFor;
        // The extras come from the fragment, not from the owner, even though the view model lives
        // in the activity.
        extrasFor = ComponentCallbacksHelper.extrasFor((ComponentCallbacks)this.fragment);
        return ViewModelFactories.create(viewModelStoreOwner, ReflectionHelper.getOrCreateKotlinClass(DictionariesViewModel.class), qualifier, parameters, extrasFor);
    }

    public DictionaryListFactoryProvider(Producer owner, ViewModelQualifier qualifier, Producer parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
