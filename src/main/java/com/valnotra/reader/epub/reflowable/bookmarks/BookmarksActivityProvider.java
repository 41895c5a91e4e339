package com.valnotra.reader.epub.reflowable.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import o.Checks;
import o.LambdaBase;
import o.ViewModelProducer;

/**
 * Supplies the host activity as the owner, so view models live as long as the activity;
 * requireActivity throws when the fragment is detached.
 */
public final class BookmarksActivityProvider extends LambdaBase<FragmentActivity> implements ViewModelProducer<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity requireActivity = this.$this_sharedViewModel.requireActivity();
        Checks.checkNotNull(requireActivity, "");
        return requireActivity;
    }

    public BookmarksActivityProvider(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }
}
