/*
 * Wraps a one-argument lambda so it can be registered wherever a LiveData Observer is needed.
 * Equality and hashing are delegated to the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package com.valnotra.reader.bookshelf.send;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to a LiveData Observer by forwarding each value to it.
 */
final class BookSendConfirmationDialogFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
    private final Function1 function;

    BookSendConfirmationDialogFragment$sam$androidx_lifecycle_Observer$0(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Only another object that is both an Observer and a FunctionAdapter can be equal to this
        // one. Any other object gives false.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Objects.equals(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the same delegate as equals, which keeps hashCode consistent with equality.
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return (Function) this.function;
    }
}
