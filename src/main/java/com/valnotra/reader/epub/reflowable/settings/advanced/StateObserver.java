/*
 * Equality and hash code both delegate to the wrapped function, so two wrappers around one
 * function compare equal and hash alike.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Every value passed to onChanged goes straight to the
 * callback.
 */
final class StateObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }

   @Override
   public final int hashCode() {
      // Hash code follows the delegate, so it stays consistent with equals.
      return ((FunctionAdapter)this).getFunctionDelegate().hashCode();
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return (Function)this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Any object that is both an Observer and a FunctionAdapter is compared by its delegate, so
      // it need not be a StateObserver.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(((FunctionAdapter)this).getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   StateObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "");
      this.function = function;
   }
}
