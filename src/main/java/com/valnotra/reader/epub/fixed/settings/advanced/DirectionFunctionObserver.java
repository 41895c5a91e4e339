/*
 * Forwards each LiveData value to a wrapped Kotlin function, and bases equality and hashing on
 * that function, so two wrappers around the same function count as the same observer.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a Kotlin function to a LiveData observer.
final class DirectionFunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   public final Function<?> getFunctionDelegate() {
      return (Function)this.function;
   }

   public int hashCode() {
      return ((FunctionAdapter)this).getFunctionDelegate().hashCode();
   }

   public boolean equals(Object other) {
      boolean result;
      // The other object must be both an Observer and a FunctionAdapter; areEqual then compares
      // the two delegates and counts two nulls as equal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(((FunctionAdapter)this).getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   DirectionFunctionObserver(Function1 function) {
      super();
      this.function = function;
   }
}
