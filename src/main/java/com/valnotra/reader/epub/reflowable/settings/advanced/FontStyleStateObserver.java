package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import o.accessgetBookshelfViewModel;
import o.getColorResId;
import o.getOnPerformSearch;
import o.r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw;

/**
 * Adapts a function to a LiveData Observer. Each value is handed to the function unchanged.
 */
final class FontStyleStateObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch function;

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Hash follows the wrapped function, so it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) this).getFunctionDelegate().hashCode();
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        return (getColorResId<?>) this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only observers of this same kind can be equal, and then only by their wrapped functions.
        if (obj instanceof Observer) {
            if ((obj instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) != false) {
                return accessgetBookshelfViewModel.onTransact(((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) this).getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) obj).getFunctionDelegate());
            }
        }
        return false;
    }

    FontStyleStateObserver(getOnPerformSearch function1) {
        this.function = function1;
    }
}
