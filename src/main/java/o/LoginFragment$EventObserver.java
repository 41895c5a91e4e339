package o;

import androidx.lifecycle.Observer;

/**
 * Adapts an OnEvent to a LiveData Observer. Equality and hashCode follow the wrapped function, so
 * two wrappers of the same function count as one observer.
 */
final class LoginFragment$EventObserver implements Observer, FunctionAdapter {
  private final OnEvent function;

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

  LoginFragment$EventObserver(OnEvent onEvent) {
    this.function = onEvent;
  }
}
