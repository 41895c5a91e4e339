package com.valnotra.reader.bookshelf.send;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment's host activity on demand, serving as the owner for the shared
 * BookshelfBookSendViewModel.
 */
public final class BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$4 extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
    final Fragment $this_sharedViewModel;

    public BookSendConfirmationDialogFragment$special$$inlined$sharedViewModel$default$4(Fragment fragment) {
        super(0);
        this.$this_sharedViewModel = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, so call this
        // only after attachment.
        FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
        return activity;
    }
}
