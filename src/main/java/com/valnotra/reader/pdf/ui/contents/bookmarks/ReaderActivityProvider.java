/*
 * Supplies a fragment's hosting activity on demand. PdfBookmarksFragment uses it to scope
 * PdfReaderViewModel to the activity, so the fragment shares the reader's instance.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReaderActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException while detached, so this must run after
        // attachment.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "");
        return fragmentActivity;
    }

    public ReaderActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
