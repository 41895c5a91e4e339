/*
 * Adapts a one-argument function to a LiveData observer, and onChanged forwards each emitted value
 * to that function while ignoring its result. Equality and hash code follow the wrapped function.
 * LiveData looks observers up by equality, so it treats two adapters around the same function as
 * one observer.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class EpubReflowableAnimationStateObserver implements Observer, FunctionAdapter
{
    private final Function1 function;
    
    EpubReflowableAnimationStateObserver(final Function1 function) {
        super();
        // A null function throws here instead of at the first emission.
        Intrinsics.checkNotNullExpressionValue((Object)function, "");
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
    public final Function<?> getFunctionDelegate() {
        return (Function<?>)this.function;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            return Intrinsics.areEqual((Object)this.getFunctionDelegate(), (Object)((FunctionAdapter)o).getFunctionDelegate());
        }
        return false;
    }
}
