package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import shared.CallableFunction;
import shared.FunctionDelegateOwner;
import shared.NullChecks;
import shared.StateFunction;

/**
 * Adapts a state function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so wrappers around one function match.
 */
final class EpubReflowableColumnsStateObserver implements Observer, FunctionDelegateOwner
{
    private final StateFunction function;
    
    EpubReflowableColumnsStateObserver(final StateFunction function) {
        super();
        NullChecks.checkParameter((Object)function, "");
        this.function = function;
    }
    
    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
    
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
    
    @Override
    public final CallableFunction<?> getFunctionDelegate() {
        return (CallableFunction<?>)this.function;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Only another observer that also exposes a function delegate can be equal.
        if (o instanceof Observer && o instanceof FunctionDelegateOwner) {
            return NullChecks.areEqual((Object)this.getFunctionDelegate(), (Object)((FunctionDelegateOwner)o).getFunctionDelegate());
        }
        return false;
    }
}
