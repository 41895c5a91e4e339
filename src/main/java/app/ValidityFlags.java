/*
 * Packs two boolean checks into a small int: whether a time mark has been reached, and whether a
 * value matches FlagCheck's default.
 */
package app;

public final class ValidityFlags {
   public static final TimeMark currentMark() {
      return TimeMark.Factory.now();
   }

   public static final int flagsFor(TimeMark mark, int value) {
      TimeMark.Factory factory = TimeMark.factory;
      boolean reached;
      // A mark at or after the current mark counts as reached.
      if (mark.compareTo(currentMark()) >= 0) {
         reached = true;
      } else {
         reached = false;
      }

      FlagCheck.Companion companion = FlagCheck.companion;
      return combine(reached, FlagCheck.matches(value, FlagCheck.defaultValue()));
   }

   /**
    * Bit 0 carries first and bit 1 carries second. For example, first true and second false give
    * 1, and both true give 3.
    */
   public static final int combine(boolean first, boolean second) {
      if (second && first) {
         return 3;
      } else if (first) {
         return 1;
      } else {
         return second ? 2 : 0;
      }
   }
}
