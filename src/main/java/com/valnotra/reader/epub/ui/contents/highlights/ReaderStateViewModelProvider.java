/*
 * Lazy initializer that resolves the shared EpubReaderStateViewModel through Koin. The fragment
 * builds it with a null qualifier, state and parameters, and a ViewModelOwnerProvider as owner.
 * Resolving against the activity's store returns any instance already held there rather than one
 * per fragment.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelKt;
import org.koin.core.qualifier.Qualifier;

public final class ReaderStateViewModelProvider extends Lambda implements Function0<EpubReaderStateViewModel> {
    final Fragment $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $state;
    final Function0 $owner;
    final Function0 $parameters;

    public ReaderStateViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = qualifier;
        this.$state = function0;
        this.$owner = function02;
        this.$parameters = function03;
    }

    @Override
    public final EpubReaderStateViewModel invoke() {
        // The lookup goes through the owner's store, so repeated resolution for the same activity
        // yields the same instance.
        return (EpubReaderStateViewModel) ViewModelKt.resolveViewModel(this.$this_viewModel, this.$qualifier, this.$state, this.$owner, Reflection.getOrCreateKotlinClass(EpubReaderStateViewModel.class), this.$parameters);
    }
}
