package com.valnotra.reader.epub.reflowable.contents;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import support.ComponentStores;
import support.Producer;
import support.ViewModelFactories;
import support.ViewModelKeys;
import support.ViewModelQualifier;
import support.ArityLambda;

/**
 * Always builds a factory for EpubReflowableStateViewModel, whatever key the caller uses, so it
 * serves only that view model. Work is deferred until invoke, after attachment.
 */
public final class ViewModelFactoryProducer extends ArityLambda<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Producer owner;
    final ViewModelQualifier qualifier;
    final Producer parameters;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer must return a ViewModelStoreOwner, or this cast throws. The qualifier
        // and parameters may be null.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.invoke();

        return ViewModelFactories.create(
                viewModelStoreOwner,
                ViewModelKeys.keyOf(EpubReflowableStateViewModel.class),
                qualifier,
                parameters,
                ComponentStores.storeOf((ComponentCallbacks) fragment)
        );
    }

    public ViewModelFactoryProducer(Producer producer, ViewModelQualifier viewModelQualifier, Producer producer2, Fragment fragment) {
        this.owner = producer;
        this.qualifier = viewModelQualifier;
        this.parameters = producer2;
        this.fragment = fragment;
        super(0);
    }
}
