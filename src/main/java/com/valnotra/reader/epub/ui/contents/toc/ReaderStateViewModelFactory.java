/*
 * Deferred lookup of EpubReaderStateViewModel: invoke forwards the fragment, qualifier, state and
 * owner suppliers, the target class and the parameters supplier to ViewModelKt.getViewModel and
 * returns its result. EpubTocFragment wraps it in a Lazy, so it runs once, on first access.
 */
package com.valnotra.reader.epub.ui.contents.toc;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.ViewModelKt;

import org.koin.core.qualifier.Qualifier;

public final class ReaderStateViewModelFactory extends Lambda implements Function0<EpubReaderStateViewModel> {
    final Fragment fragment;
    final Function0 owner;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 state;

    /**
     * The arguments are stored in the order fragment, qualifier, state, owner, parameters;
     * EpubTocFragment passes null for all but the fragment and the owner.
     */
    public ReaderStateViewModelFactory(Fragment fragment2, Qualifier qualifier2, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment2;
        this.qualifier = qualifier2;
        this.state = function0;
        this.owner = function02;
        this.parameters = function03;
    }

    public final EpubReaderStateViewModel invoke() {
        return ViewModelKt.getViewModel(this.fragment, this.qualifier, this.state, this.owner, JvmClassMappingKt.getKotlinClass(EpubReaderStateViewModel.class), this.parameters);
    }
}
