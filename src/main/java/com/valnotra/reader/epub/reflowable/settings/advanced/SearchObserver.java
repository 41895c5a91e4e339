package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import o.accessgetBookshelfViewModel;
import o.getColorResId;
import o.getOnPerformSearch;
import o.r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw;

// Adapts a function to a LiveData observer; equality follows the wrapped function.
final class SearchObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        return (getColorResId)this.function;
    }

    /**
     * Observers are equal when their wrapped functions are equal, so registering the same function
     * twice compares equal. hashCode uses the same delegate, keeping the two consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)) return false;
        return accessgetBookshelfViewModel.onTransact(this.getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)other).getFunctionDelegate());
    }

    SearchObserver(getOnPerformSearch function) {
        super();
        this.function = function;
    }
}
