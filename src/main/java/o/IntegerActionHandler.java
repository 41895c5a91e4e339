/*
 * Function adapter that unboxes its argument as an Integer and hands it, with the stored provider,
 * to ActionProvider.provideAction.
 */
package o;

public final class IntegerActionHandler implements UnaryFunction {
   public final ActionProvider provider;

   public IntegerActionHandler(ActionProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object value) {
      // A null argument throws NullPointerException and a non-Integer throws ClassCastException.
      return ActionProvider.provideAction(this.provider, ((Integer) value).intValue());
   }
}
