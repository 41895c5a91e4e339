/*
 * Lets a Kotlin one-argument function act as a LiveData Observer by passing each emitted value
 * straight to that function. Equality and hash code use the wrapped function, so two adapters
 * around the same function compare equal.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ObserverAdapter implements Observer, FunctionAdapter {
   private final Function1 function;

   ObserverAdapter(@NotNull Function1 function) {
      Intrinsics.checkNotNullParameter(function, "");
      this.function = function;
   }

   /**
    * The value is passed through unchecked; the wrapped function must accept whatever the LiveData
    * emits.
    */
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @NotNull
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   /**
    * Any Observer that is also a FunctionAdapter compares equal when it wraps an equal function,
    * whatever its class.
    */
   public final boolean equals(@Nullable Object other) {
      return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
