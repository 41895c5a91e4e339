package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.Observer;

import o.accessgetBookshelfViewModel;
import o.getColorResId;
import o.getOnPerformSearch;
import o.r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw;

// Adapts a Kotlin function to a LiveData observer.
final class DirectionFunctionObserver implements Observer, r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw {
   private final getOnPerformSearch function;

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final getColorResId<?> getFunctionDelegate() {
      return (getColorResId)this.function;
   }

   /**
    * Hash and equality follow the wrapped function, so two wrappers around the same function agree
    * under both, keeping the equals/hashCode contract.
    */
   public int hashCode() {
      return ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)this).getFunctionDelegate().hashCode();
   }

   public boolean equals(Object other) {
      boolean result;
      // Only an object that is both an Observer and this delegate-exposing type can be equal;
      // anything else, including null, gives false.
      if (other instanceof Observer && other instanceof r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw) {
         result = accessgetBookshelfViewModel.onTransact(((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)this).getFunctionDelegate(), ((r8lambdaZrflkYJYp0r3MVMTi4GZ3G6eoBw)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   DirectionFunctionObserver(getOnPerformSearch function) {
      super();
      this.function = function;
   }
}
