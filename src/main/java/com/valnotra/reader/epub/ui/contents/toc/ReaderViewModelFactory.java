/*
 * Deferred lookup of EpubReaderViewModel: invoke passes the stored fragment, qualifier, state and
 * owner suppliers, the target class and the parameters supplier to ViewModelKt.getViewModel and
 * returns its result. EpubTocFragment wraps it in a Lazy, so it runs once, on first access.
 */
package com.valnotra.reader.epub.ui.contents.toc;

import androidx.fragment.app.Fragment;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import o.ViewModelKt;

import org.koin.core.qualifier.Qualifier;

public final class ReaderViewModelFactory extends Lambda implements Function0<EpubReaderViewModel> {
    final Fragment fragment;
    final Function0 owner;
    final Function0 parameters;
    final Qualifier qualifier;
    final Function0 state;

    /**
     * The order is fragment, qualifier, state, owner, parameters; the fragment supplies only the
     * fragment and an owner, and passes null for the rest.
     */
    public ReaderViewModelFactory(Fragment fragment2, Qualifier qualifier2, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.fragment = fragment2;
        this.qualifier = qualifier2;
        this.state = function0;
        this.owner = function02;
        this.parameters = function03;
    }

    public final EpubReaderViewModel invoke() {
        return ViewModelKt.getViewModel(this.fragment, this.qualifier, this.state, this.owner, JvmClassMappingKt.getKotlinClass(EpubReaderViewModel.class), this.parameters);
    }
}
