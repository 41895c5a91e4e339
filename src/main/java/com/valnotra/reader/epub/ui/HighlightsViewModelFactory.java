/*
 * Creates or fetches the EpubHighlightsViewModel for EpubBaseContentFragment's lazy highlights
 * delegate. invoke hands its fields to Koin's getViewModel, which keeps the instance in whichever
 * ViewModelStore the owner function returns.
 */
package com.valnotra.reader.epub.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class HighlightsViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 state;
    final Function0 owner;
    final Function0 parameters;

    public final ViewModel invoke() {
        return ViewModelLazyKt.getViewModel(fragment, qualifier, state, owner, Reflection.getOrCreateKotlinClass(EpubHighlightsViewModel.class), parameters);
    }

    /**
     * The fragment passes a HighlightsOwnerFactory as the owner function and null for the
     * qualifier, state and parameters.
     */
    public HighlightsViewModelFactory(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.state = function0;
        this.owner = function02;
        this.parameters = function03;
    }
}
