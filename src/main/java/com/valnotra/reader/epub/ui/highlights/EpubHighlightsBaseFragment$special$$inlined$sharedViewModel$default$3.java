/*
 * Returns the ViewModelStore of whatever owner the given function produces at invoke time. The
 * fragment passes its activity producer, so the view model lives in the activity's store and is
 * shared with other fragments of that activity.
 */
package com.valnotra.reader.epub.ui.highlights;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	final Function0 $ownerProducer;

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
		return viewModelStore;
	}

	public EpubHighlightsBaseFragment$special$$inlined$sharedViewModel$default$3(Function0 ownerProducer) {
		super(0);
		this.$ownerProducer = ownerProducer;
	}
}
