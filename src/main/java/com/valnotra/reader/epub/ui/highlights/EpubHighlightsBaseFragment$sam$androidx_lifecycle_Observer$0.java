package com.valnotra.reader.epub.ui.highlights;

import androidx.lifecycle.Observer;

import o.accessgetBookshelfViewModel;
import o.getColorResId;
import o.getOnPerformSearch;
import o.r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw;

/**
 * Wraps a function as a LiveData Observer. hashCode comes from the wrapped function, and equals
 * only matches objects that are also Observers exposing a function delegate.
 */
final class EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0 implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
	private final getOnPerformSearch function;

	@Override
	public final void onChanged(Object obj) {
		// The value is passed through unchanged, and the function's result is discarded.
		this.function.invoke(obj);
	}

	@Override
	public final boolean equals(Object object) {
		return object instanceof Observer && object instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw
				? accessgetBookshelfViewModel.onTransact(getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) object).getFunctionDelegate())
				: false;
	}

	@Override
	public final getColorResId<?> getFunctionDelegate() {
		return (getColorResId) this.function;
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}

	EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0(getOnPerformSearch function) {
		super();
		accessgetBookshelfViewModel.onTransact(function, "");
		this.function = function;
	}
}
