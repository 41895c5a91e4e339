/*
 * Unboxes the argument as a Long and passes that value, with the wrapped function, to
 * LongInvoker.invokeWithLong. A non-Long argument throws ClassCastException.
 */
package o;

public final class LongFunctionAdapter implements SingleArgFunction {
  public final SingleArgFunction function;

  public LongFunctionAdapter(SingleArgFunction function) {
    this.function = function;
  }

  @Override
  public final Object invoke(Object obj) {
    return LongInvoker.invokeWithLong(this.function, ((Long) obj).longValue());
  }
}
