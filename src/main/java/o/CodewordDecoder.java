/*
 * Walks a bit stream held by ContextCompatApi28Impl. Fields are read with onTransact(n) and flags
 * with asInterface(), and sizes are passed to asInterface(n). Only readCodeword returns a value.
 * parseBlock reads a 2-bit mode; for modes 1 and 2 it also reads a variable-length count through
 * readCodeword, then either passes a size to asInterface or loops in parseLevels. parseHeader
 * reads both of its flags before acting on either one.
 */
package o;

final class CodewordDecoder {
   /**
    * Mode 0 passes a fixed size of 6, and mode 3 reads nothing after the count. Example for mode
    * 1: a count codeword of 9 gives numChars 10, so 70 is passed.
    */
   static void parseBlock(ContextCompatApi28Impl data) {
      int mode = data.onTransact(2);
      if (mode == 0) {
         data.asInterface(6);
      } else {
         // The +1 turns a stored count of zero into one entry. A readCodeword result of -1 gives
         // numChars 0, so mode 1 passes 0 and mode 2 runs no loop.
         int numChars = readCodeword(data, 5, 8, 16) + 1;
         if (mode == 1) {
            data.asInterface(numChars * 7);
         } else if (mode == 2) {
            parseLevels(data, numChars);
         }
      }

   }

   private static void parseLevels(ContextCompatApi28Impl data, int numChars) {
      int extraBits;
      int numBits;
      int bits;
      int level;
      // One flag picks all three widths. When set, they are multiplier 1, 7 extra bits and 8 level
      // bits; when clear, 5, 5 and 6.
      boolean hasAlpha = data.asInterface();
      if (hasAlpha) {
         numBits = 1;
      } else {
         numBits = 5;
      }

      if (hasAlpha) {
         extraBits = 7;
      } else {
         extraBits = 5;
      }

      if (hasAlpha) {
         bits = 8;
      } else {
         bits = 6;
      }

      for(int index = 0; index < numChars; ++index) {
         if (data.asInterface()) {
            data.asInterface(7);
            level = 0;
         } else {
            // Because of &&, the extraBits field is read only when the 2-bit field equals 3.
            if (data.onTransact(2) == 3 && data.onTransact(extraBits) * numBits != 0) {
               data.getDefaultImpl();
            }

            // Example with the flag clear: a 6-bit field of 36 gives level 180, so the next
            // getDefaultImpl call is skipped.
            level = data.onTransact(bits) * numBits;
            if (level != 0 && level != 180) {
               data.getDefaultImpl();
            }

            data.getDefaultImpl();
         }

         // Only levels other than 0 and 180 read this flag. When it is set, the entry takes two
         // loop steps, so fewer than numChars entries may be read.
         if (level != 0 && level != 180 && data.asInterface()) {
            ++index;
         }
      }

   }

   static void parseHeader(ContextCompatApi28Impl data) {
      data.asInterface(3);
      data.asInterface(8);
      // Both flags are read before either optional field, which fixes their order in the stream.
      boolean hasLeading = data.asInterface();
      boolean hasTrailing = data.asInterface();
      if (hasLeading) {
         data.asInterface(5);
      }

      if (hasTrailing) {
         data.asInterface(6);
      }

   }

   // Reads a value in up to three parts; a part of all ones means the next part follows.
   static int readCodeword(ContextCompatApi28Impl data, int inLengthBits, int nextBits, int lastBits) {
      // Widths above 31 are refused because 1 << 32 wraps in an int and would break the all-ones
      // masks.
      if (Math.max(Math.max(inLengthBits, nextBits), lastBits) > 31) {
         throw new IllegalArgumentException();
      }
      // Example readCodeword(data, 5, 8, 16): the masks are 31 and 255. Reading 31 then 10 gives
      // 41; reading 31, 255, then 4 gives 290.
      int firstMask = (1 << inLengthBits) - 1;
      int secondMask = (1 << nextBits) - 1;
      BitMasks.combine(BitMasks.combine(firstMask, secondMask), 1 << lastBits);
      // Before each part, the bits left are compared with that part's width. Too few returns -1
      // before that part is read, while earlier parts stay consumed.
      if (((data.e1 - data.asBinder) << 3) - data.onTransact < inLengthBits) {
         return -1;
      } else {
         int value = data.onTransact(inLengthBits);
         if (value == firstMask) {
            if (((data.e1 - data.asBinder) << 3) - data.onTransact < nextBits) {
               return -1;
            }

            int next = data.onTransact(nextBits);
            value += next;
            if (next == secondMask) {
               if (((data.e1 - data.asBinder) << 3) - data.onTransact < lastBits) {
                  return -1;
               }

               value += data.onTransact(lastBits);
            }
         }

         return value;
      }
   }

   public static final class Block {
      public final int bits;
      public final int count;
      public final int offset;
      public final byte[] bytes;

      /**
       * The marker byte is ignored; this constructor only reaches the private one.
       */
      Block(int bits, int count, int offset, byte[] bytes, byte marker) {
         this(bits, count, offset, bytes);
      }

      private Block(int bits, int count, int offset, byte[] bytes) {
         this.bits = bits;
         this.count = count;
         this.offset = offset;
         this.bytes = bytes;
      }
   }

   /**
    * Mutable fields with no logic of their own; callers update all three.
    */
   public static final class Cursor {
      public long bits;
      public int byteOffset;
      public int bitPosition;
   }
}
