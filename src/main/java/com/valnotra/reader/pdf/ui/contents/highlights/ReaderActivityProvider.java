/*
 * Supplies the fragment's host activity on demand as a Kotlin no-argument function. The fragment
 * uses it as the owner for PdfReaderViewModel, so that model lives in the activity's store.
 */
package com.valnotra.reader.pdf.ui.contents.highlights;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReaderActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after attachment.
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue((Object) requireActivity, "");
        return requireActivity;
    }

    public ReaderActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
