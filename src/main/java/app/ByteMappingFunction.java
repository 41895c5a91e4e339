/*
 * Adapts ByteMapper.map to ObjectFunction by casting the argument to Byte.
 */
package app;

public final class ByteMappingFunction implements ObjectFunction {
   @Override
   public final Object invoke(Object value) {
      // An argument that is not a Byte makes the cast throw ClassCastException.
      return ByteMapper.map((Byte)value);
   }
}
