package com.valnotra.reader.epub.fixed.bookmarks;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o.accessgetBookRepositoryp;
import o.addUpdatedBook;
import o.findUpdatedBookByUploadId;

public final class StateFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Function0 ownerProvider;
    final accessgetBookRepositoryp qualifier;
    final Function0 parametersProvider;

    /**
     * qualifier and parametersProvider may be null; the bookmarks fragment passes null for both.
     */
    public StateFactoryProvider(Function0 ownerProvider, accessgetBookRepositoryp qualifier, Function0 parametersProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is built for EpubFixedStateViewModel. ownerProvider must return a
        // ViewModelStoreOwner, such as the hosting FragmentActivity, or the cast fails.
        return addUpdatedBook.onTransact((ViewModelStoreOwner) this.ownerProvider.invoke(), Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), this.qualifier, this.parametersProvider, findUpdatedBookByUploadId.asBinder((ComponentCallbacks) this.fragment));
    }
}
