/*
 * Supplies the fragment's host activity on demand, so the activity is looked up when invoke runs
 * rather than when this object is built. requireActivity throws IllegalStateException if the
 * fragment is not attached at that point.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Function0;
import o.Intrinsics;
import o.Lambda;

public final class PdfDictionariesFragment$activityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    public PdfDictionariesFragment$activityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // o.Function0
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "");
        return requireActivity;
    }
}
