/*
 * Returns the given fragment's host activity each time it is invoked. PdfTocFragment uses it as
 * the owner for the shared PdfReaderViewModel's store and factory. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valnotra.reader.pdf.ui.contents.toc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReaderActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public ReaderActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        return requireActivity;
    }
}
