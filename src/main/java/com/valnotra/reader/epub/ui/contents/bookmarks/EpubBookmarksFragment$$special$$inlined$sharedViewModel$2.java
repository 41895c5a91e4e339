/*
 * Resolves the EpubReaderViewModel by passing the captured fragment, qualifier, state function,
 * owner function and parameters, plus the view model's Kotlin class, to
 * ViewModelResolverKt.resolveViewModel. EpubBookmarksFragment wraps one in a lazy delegate with
 * null qualifier, state and parameters and a sharedViewModel$1 owner, so this runs on the first
 * getReaderViewModel call.
 */
package com.valnotra.reader.epub.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("ALL")
public final class EpubBookmarksFragment$$special$$inlined$sharedViewModel$2 extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 state;
    final Function0 owner;
    final Function0 parameters;

    public final ViewModel invoke() {
        return ViewModelResolverKt.resolveViewModel(fragment, qualifier, state, owner, JvmClassMappingKt.getKotlinClass(EpubReaderViewModel.class), parameters);
    }

    public EpubBookmarksFragment$$special$$inlined$sharedViewModel$2(Fragment fragment, Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.state = state;
        this.owner = owner;
        this.parameters = parameters;
    }
}
