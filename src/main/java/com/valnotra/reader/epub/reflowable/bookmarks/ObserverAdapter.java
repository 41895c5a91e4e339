package com.valnotra.reader.epub.reflowable.bookmarks;

import androidx.lifecycle.Observer;

import o.Checks;
import o.FunctionDelegate;
import o.FunctionDelegateOwner;
import o.UnaryFunction;

/* Wraps a function as a LiveData observer; equality follows the wrapped function. */
final class ObserverAdapter implements Observer, FunctionDelegateOwner {
    private final UnaryFunction function;

    ObserverAdapter(UnaryFunction function1) {
        Checks.checkParameter(function1, "");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    /**
     * The wrapped function must also be a FunctionDelegate, otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public final FunctionDelegate<?> getFunctionDelegate() {
        return (FunctionDelegate) this.function;
    }

    /**
     * Two adapters around equal delegates are equal, so LiveData treats them as the same observer;
     * hashCode follows the same delegate to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateOwner)) {
            return Checks.isEqual(getFunctionDelegate(), ((FunctionDelegateOwner) obj).getFunctionDelegate());
        }
        return false;
    }
}
