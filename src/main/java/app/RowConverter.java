/*
 * Ignores the first argument beyond its cast and returns Debug.fromRow of the second, a
 * PriorityGoalRow1.
 */
package app;

public final class RowConverter implements BinaryFunction {
  @Override
  public final Object invoke(Object first, Object second) {
    AppCompatSpinnerApi23Impl impl = (AppCompatSpinnerApi23Impl) first;
    return Debug.fromRow((PriorityGoalRow1) second);
  }
}
