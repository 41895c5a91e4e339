package com.valnotra.reader.epub.ui.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import shared.FunctionBase;
import shared.NullChecks;
import shared.ValueProvider;

/**
 * Supplies the hosting activity as the owner used for the view model.
 */
public final class EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1
        extends FunctionBase<FragmentActivity> implements ValueProvider<FragmentActivity> {
    final Fragment fragment;

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws if the fragment is not attached, so this must run only after
        // attachment.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        NullChecks.checkExpression(requireActivity, "");
        return requireActivity;
    }

    public EpubBookmarksBaseFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
