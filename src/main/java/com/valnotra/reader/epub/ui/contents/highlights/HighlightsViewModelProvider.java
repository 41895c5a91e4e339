/*
 * Lazy initializer that resolves EpubHighlightsViewModel through Koin for the given fragment,
 * using the stored qualifier, state, owner and parameter lambdas. The fragment passes null for all
 * but the owner, which is a HighlightsViewModelOwnerProvider.
 */
package com.valnotra.reader.epub.ui.contents.highlights;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelKt;
import org.koin.core.qualifier.Qualifier;

public final class HighlightsViewModelProvider extends Lambda implements Function0<EpubHighlightsViewModel> {
    final Fragment $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $state;
    final Function0 $owner;
    final Function0 $parameters;

    public HighlightsViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.$this_viewModel = fragment;
        this.$qualifier = qualifier;
        this.$state = function0;
        this.$owner = function02;
        this.$parameters = function03;
    }

    @Override
    public final EpubHighlightsViewModel invoke() {
        // Runs when the lazy is first read; the class object tells Koin which view model type to
        // fetch from the owner's store or to create there.
        return (EpubHighlightsViewModel) ViewModelKt.resolveViewModel(this.$this_viewModel, this.$qualifier, this.$state, this.$owner, Reflection.getOrCreateKotlinClass(EpubHighlightsViewModel.class), this.$parameters);
    }
}
