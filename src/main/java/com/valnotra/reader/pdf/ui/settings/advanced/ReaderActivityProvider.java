/*
 * Supplies the given fragment's hosting activity as a zero-argument function. PdfAdvancedFragment
 * uses it as the owner of the shared PdfReaderViewModel.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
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
        // This runs each time the function is invoked. requireActivity throws
        // IllegalStateException if the fragment is detached at that moment.
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }
}
