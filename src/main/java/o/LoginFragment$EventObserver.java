package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

import androidx.lifecycle.Observer;

/**
 * Adapts an Function1 to a LiveData Observer. Equality and hashCode follow the wrapped function, so
 * two wrappers of the same function count as one observer.
 */
final class LoginFragment$EventObserver implements Observer, FunctionAdapter {
  private final Function1 function;

  @Override
  public final void onChanged(Object object) {
      function.invoke(object);
    }

  @Override
  public final int hashCode() {
      return ((FunctionAdapter)this).getFunctionDelegate().hashCode();
    }

  @Override
  public final Function<?> getFunctionDelegate() {
    return (Function)function;
    }

  @Override
  public final boolean equals(Object object) {
      if (object instanceof Observer && object instanceof FunctionAdapter) {
        return Intrinsics.areEqual(((FunctionAdapter)this).getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
    } else {
        return false;
    }
    }

  LoginFragment$EventObserver(Function1 onEvent) {
    this.function = onEvent;
  }
}
