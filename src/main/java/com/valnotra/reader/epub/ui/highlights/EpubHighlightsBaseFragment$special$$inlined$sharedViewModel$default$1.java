/*
 * Returns the fragment's host activity each time it is invoked, for use as the view model store
 * owner. requireActivity throws while the fragment is not attached, so this must only run after
 * attachment.
 */
package com.valnotra.reader.epub.ui.highlights;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$1 extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
	final Fragment $this_sharedViewModel;

	@Override
	public final FragmentActivity invoke() {
		FragmentActivity activity = this.$this_sharedViewModel.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "");
		return activity;
	}

	public EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$1(Fragment fragment) {
		super(0);
		this.$this_sharedViewModel = fragment;
	}
}
