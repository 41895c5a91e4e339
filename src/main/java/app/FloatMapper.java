/*
 * Unboxes the argument as a Float and returns FloatConverters.convert of it.
 */
package app;

public final class FloatMapper implements UnaryFunction {
   @Override
   public final Object invoke(Object value) {
      return FloatConverters.convert(((Float)value).floatValue());
   }
}
