/*
 * Supplies a fragment's hosting activity on demand. PdfBookmarksFragment uses it as the view-model
 * store owner, so the bookmarks view model is kept in the activity's store and outlives the
 * fragment's view.
 */
package com.valnotra.reader.pdf.ui.contents.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BookmarksActivityProvider extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so this may
        // run only after attachment.
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "");
        return fragmentActivity;
    }

    public BookmarksActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
