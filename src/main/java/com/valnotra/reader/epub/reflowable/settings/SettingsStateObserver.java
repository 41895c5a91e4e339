package com.valnotra.reader.epub.reflowable.settings;

import androidx.lifecycle.Observer;

import o.accessgetBookshelfViewModel;
import o.getColorResId;
import o.getOnPerformSearch;
import o.r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw;

/**
 * Adapts a function to a LiveData observer. Each emitted value is handed to the function
 * unchanged, and the function does any casting.
 */
final class SettingsStateObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
    private final getOnPerformSearch function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final getColorResId<?> getFunctionDelegate() {
        return (getColorResId)this.function;
    }

    /**
     * Equality and hash follow the wrapped function, not the wrapper. Two wrappers around one
     * function compare equal, and so do objects implementing both interfaces.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw ? accessgetBookshelfViewModel.onTransact(this.getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    SettingsStateObserver(getOnPerformSearch function) {
        this.function = function;
    }
}
