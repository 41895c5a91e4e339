/*
 * Computes three long bit masks once in the static initializer and exposes them through getters.
 */
package o;

public final class FieldMasks {
   private static final long highFieldMask;
   private static final long midFieldMask;
   private static final long lowFieldMask;

   static {
      // The complement of 1023 shifted left by 50, with each step passed through
      // TapZoneCreator.wrap.
      highFieldMask = TapZoneCreator.wrap(~TapZoneCreator.wrap(TapZoneCreator.wrap(1023L) << 50));
      midFieldMask = TapZoneCreator.wrap(~TapZoneCreator.wrap(TapZoneCreator.wrap(33554431L) << 25));
      // Math.min(0, 1023) is 0, so the shift adds nothing and the mask is 0x3ffffffffffffL, with
      // the low 50 bits set.
      lowFieldMask = (long)Math.min(0, 1023) << 50 | 0x3ffffffffffffL;
   }

   public static final long getHighFieldMask() {
      return highFieldMask;
   }

   public static final long getMidFieldMask() {
      return midFieldMask;
   }

   public static final long getLowFieldMask() {
      return lowFieldMask;
   }
}
