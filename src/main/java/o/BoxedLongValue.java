/*
 * Lets implementers supply only a primitive long, from which both boxed views are derived by
 * autoboxing.
 */
package o;

public interface BoxedLongValue extends BoxedValue {
   long longValue();

   @Override
   default Object boxedValue() {
      return this.boxedLong();
   }

   default Long boxedLong() {
      return this.longValue();
   }
}
