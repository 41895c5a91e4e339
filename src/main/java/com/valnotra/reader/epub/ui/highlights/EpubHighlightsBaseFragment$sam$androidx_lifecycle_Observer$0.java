/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: onChanged hands each value to the
 * wrapped function. Equality and hash code follow the wrapped function, so two adapters around the
 * same function compare equal.
 */
package com.valnotra.reader.epub.ui.highlights;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
	private final Function1 function;

	@Override
	public final void onChanged(Object obj) {
		this.function.invoke(obj);
	}

	@Override
	public final boolean equals(Object object) {
		// Only an object that is both an Observer and a FunctionAdapter can match; anything else,
		// including null, gives false.
		return object instanceof Observer && object instanceof FunctionAdapter
				? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate())
				: false;
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return (Function) this.function;
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}

	EpubHighlightsBaseFragment$sam$androidx_lifecycle_Observer$0(Function1 function) {
		super();
		Intrinsics.checkNotNullParameter(function, "");
		this.function = function;
	}
}
