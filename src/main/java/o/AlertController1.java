/*
 * Wraps a single long value and bases toString, hashCode and equals on it, with static helpers
 * that work on the raw long.
 */
package o;

public final class AlertController1 {
   private long value;

   /**
    * create always yields 0, because of returns identity(0) no matter which arguments it receives.
    */
   public static long create() {
      OffsetTypes.Defaults defaults = OffsetTypes.shared;
      return of(0, OffsetTypes.Defaults.defaultType());
   }

   private static long of(int start, int defaultValue) {
      return identity(0);
   }

   private long getValue() {
      return this.value;
   }

   @Override
   public final String toString() {
      return describe(this.value);
   }

   @Override
   public final int hashCode() {
      return hashOf(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      return equalsValue(this.value, other);
   }

   private static String describe(long value) {
      // A value of 5 gives "StartOffset(value=5)".
      StringBuilder builder = new StringBuilder("StartOffset(value=");
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }

   public static int hashOf(long value) {
      return Long.hashCode(value);
   }

   /**
    * Null or any other type returns false; otherwise the two raw longs are compared with ==.
    */
   private static boolean equalsValue(long value, Object other) {
      if (!(other instanceof AlertController1)) {
         return false;
      } else {
         return value == ((AlertController1)other).getValue();
      }
   }

   /**
    * Compares the raw longs directly, so no wrapper object is needed.
    */
   public static final boolean valuesEqual(long value, long other) {
      return value == other;
   }

   private static long identity(long value) {
      return value;
   }
}
