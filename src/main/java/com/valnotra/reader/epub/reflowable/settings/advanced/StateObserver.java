package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import shared.AnyFunction;
import shared.Callback;
import shared.FunctionDelegateHolder;
import shared.NullChecks;

/**
 * Adapts a Callback to a LiveData Observer. Every value passed to onChanged goes straight to the
 * callback.
 */
final class StateObserver implements Observer, FunctionDelegateHolder {
   private final Callback function;

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }

   @Override
   public final int hashCode() {
      return ((FunctionDelegateHolder)this).getFunctionDelegate().hashCode();
   }

   @Override
   public final AnyFunction<?> getFunctionDelegate() {
      return (AnyFunction)this.function;
   }

   /**
    * Two wrappers are equal when they wrap equal callbacks. hashCode uses the same delegate, so
    * both stay consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof FunctionDelegateHolder) {
         return NullChecks.areEqual(((FunctionDelegateHolder)this).getFunctionDelegate(), ((FunctionDelegateHolder)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   /**
    * A null callback is rejected here, not at the first emission.
    */
   StateObserver(Callback function) {
      NullChecks.checkParameter(function, "");
      this.function = function;
   }
}
