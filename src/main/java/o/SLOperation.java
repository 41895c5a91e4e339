/*
 * Wraps an int slot index in the style of a value class. of returns its argument unchanged, so
 * slotIndex0 through slotIndex17 hold 0 through 17. Static getters and the SlotIndexes holder both
 * return those constants. toString, hashCode and equals work from the int value field, and
 * areEqual compares two raw ints.
 */
package o;

final class SLOperation {
   /**
    * Built through the byte-marker constructor, which only calls the private no-argument one.
    */
   public static final SlotIndexes DEFAULT = new SlotIndexes((byte) 0);
   /**
    * of(0) is 0, and each following field equals its own index, up to 17.
    */
   private static final int slotIndex0 = of(0);
   private static final int slotIndex1 = of(1);
   private static final int slotIndex2 = of(2);
   private static final int slotIndex3 = of(3);
   private static final int slotIndex4 = of(4);
   private static final int slotIndex5 = of(5);
   private static final int slotIndex6 = of(6);
   private static final int slotIndex7 = of(7);
   private static final int slotIndex8 = of(8);
   private static final int slotIndex9 = of(9);
   private static final int slotIndex10 = of(10);
   private static final int slotIndex11 = of(11);
   private static final int slotIndex12 = of(12);
   private static final int slotIndex13 = of(13);
   private static final int slotIndex14 = of(14);
   private static final int slotIndex15 = of(15);
   private static final int slotIndex16 = of(16);
   private static final int slotIndex17 = of(17);
   /**
    * Read by getValue and by the three instance overrides.
    */
   private int value;

   public static final int slotIndex0() {
      return slotIndex0;
   }

   public static final int slotIndex1() {
      return slotIndex1;
   }

   public static final int slotIndex2() {
      return slotIndex2;
   }

   public static final int slotIndex3() {
      return slotIndex3;
   }

   public static final int slotIndex4() {
      return slotIndex4;
   }

   public static final int slotIndex5() {
      return slotIndex5;
   }

   public static final int slotIndex6() {
      return slotIndex6;
   }

   public static final int slotIndex7() {
      return slotIndex7;
   }

   public static final int slotIndex8() {
      return slotIndex8;
   }

   public static final int slotIndex9() {
      return slotIndex9;
   }

   public static final int slotIndex10() {
      return slotIndex10;
   }

   public static final int slotIndex11() {
      return slotIndex11;
   }

   public static final int slotIndex12() {
      return slotIndex12;
   }

   public static final int slotIndex13() {
      return slotIndex13;
   }

   public static final int slotIndex14() {
      return slotIndex14;
   }

   public static final int slotIndex15() {
      return slotIndex15;
   }

   public static final int slotIndex16() {
      return slotIndex16;
   }

   public static final int slotIndex17() {
      return slotIndex17;
   }

   private int getValue() {
      return value;
   }

   @Override
   public final String toString() {
      // Each instance method delegates to a static form taking the raw int, so both forms follow
      // the same rules.
      return toString(value);
   }

   @Override
   public final int hashCode() {
      return hashCode(value);
   }

   @Override
   public final boolean equals(Object other) {
      return equals(value, other);
   }

   private static String toString(int value) {
      // Example: value 5 gives "SLOperation(value=5)".
      return new StringBuilder("SLOperation(value=").append(value).append(')').toString();
   }

   private static int hashCode(int value) {
      // Integer.hashCode returns the int itself, so value 5 hashes to 5.
      return Integer.hashCode(value);
   }

   private static boolean equals(int value, Object other) {
      // Null and any other type return false; only another SLOperation has its value compared.
      if (!(other instanceof SLOperation)) {
         return false;
      }
      return value == ((SLOperation)other).getValue();
   }

   /**
    * Compares raw indices, so areEqual(of(3), 3) is true.
    */
   public static final boolean areEqual(int first, int second) {
      return first == second;
   }

   /**
    * Identity with no range check: of(7) returns 7, and negative or large ints pass through
    * unchanged.
    */
   public static int of(int value) {
      return value;
   }

   /**
    * Holder whose static getters forward to the outer class's constants; its instances carry no
    * state.
    */
   public static final class SlotIndexes {
      private SlotIndexes() {
      }

      public static int getSlotIndex0() {
         return SLOperation.slotIndex0();
      }

      public static int getSlotIndex1() {
         return SLOperation.slotIndex1();
      }

      public static int getSlotIndex2() {
         return SLOperation.slotIndex2();
      }

      public static int getSlotIndex3() {
         return SLOperation.slotIndex3();
      }

      public static int getSlotIndex4() {
         return SLOperation.slotIndex4();
      }

      public static int getSlotIndex5() {
         return SLOperation.slotIndex5();
      }

      public static int getSlotIndex6() {
         return SLOperation.slotIndex6();
      }

      public static int getSlotIndex7() {
         return SLOperation.slotIndex7();
      }

      public static int getSlotIndex8() {
         return SLOperation.slotIndex8();
      }

      public static int getSlotIndex9() {
         return SLOperation.slotIndex9();
      }

      public static int getSlotIndex10() {
         return SLOperation.slotIndex10();
      }

      public static int getSlotIndex11() {
         return SLOperation.slotIndex11();
      }

      public static int getSlotIndex12() {
         return SLOperation.slotIndex12();
      }

      public static int getSlotIndex13() {
         return SLOperation.slotIndex13();
      }

      public static int getSlotIndex14() {
         return SLOperation.slotIndex14();
      }

      public static int getSlotIndex15() {
         return SLOperation.slotIndex15();
      }

      public static int getSlotIndex16() {
         return SLOperation.slotIndex16();
      }

      public static int getSlotIndex17() {
         return SLOperation.slotIndex17();
      }

      /**
       * The byte argument is ignored.
       */
      public SlotIndexes(byte marker) {
         this();
      }
   }
}
