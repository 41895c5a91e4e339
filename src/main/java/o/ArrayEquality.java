/*
 * Decides whether two object arrays hold equal contents, including elements that are themselves
 * arrays or single-array wrapper boxes. Each pair of elements is compared by its kind: nested
 * object arrays go to VoiceOptionCreator.deepEquals, the eight primitive array kinds and four box
 * kinds go to Arrays.equals on their contents, and everything else goes to Checks.areEqual.
 */
package o;

import java.util.Arrays;

public class ArrayEquality extends ArrayFunctions {
   /** Compares two arrays element by element, descending into nested and primitive arrays. */
   public static final <T> boolean deepEquals(T[] first, T[] second) {
      // The same reference, including both arrays being null, is equal without looking at any
      // element.
      if (first == second) {
         return true;
      } else if (first != null && second != null && first.length == second.length) {
         int length = first.length;

         for(int i = 0; i < length; ++i) {
            T left = first[i];
            T right = second[i];
            // Identical or both-null elements need no further check, and the loop moves on.
            if (left != right) {
               // Only one side can be null here, since a both-null pair was skipped above.
               if (left == null || right == null) {
                  return false;
               }

               // Each branch needs both sides to be the same kind, so an int[] beside a long[]
               // matches none of them and falls through to Checks.areEqual.
               if (left instanceof Object[] && right instanceof Object[]) {
                  if (!VoiceOptionCreator.deepEquals((Object[])left, (Object[])right)) {
                     return false;
                  }
               } else if (left instanceof byte[] && right instanceof byte[]) {
                  if (!Arrays.equals((byte[])((byte[])left), (byte[])((byte[])right))) {
                     return false;
                  }
               } else if (left instanceof short[] && right instanceof short[]) {
                  if (!Arrays.equals((short[])((short[])left), (short[])((short[])right))) {
                     return false;
                  }
               } else if (left instanceof int[] && right instanceof int[]) {
                  // For example, {new int[]{2}} against {new int[]{2}} passes this branch even
                  // though the two inner arrays are distinct objects.
                  if (!Arrays.equals((int[])((int[])left), (int[])((int[])right))) {
                     return false;
                  }
               } else if (left instanceof long[] && right instanceof long[]) {
                  if (!Arrays.equals((long[])((long[])left), (long[])((long[])right))) {
                     return false;
                  }
               } else if (left instanceof float[] && right instanceof float[]) {
                  if (!Arrays.equals((float[])((float[])left), (float[])((float[])right))) {
                     return false;
                  }
               } else if (left instanceof double[] && right instanceof double[]) {
                  if (!Arrays.equals((double[])((double[])left), (double[])((double[])right))) {
                     return false;
                  }
               } else if (left instanceof char[] && right instanceof char[]) {
                  if (!Arrays.equals((char[])((char[])left), (char[])((char[])right))) {
                     return false;
                  }
               } else if (left instanceof boolean[] && right instanceof boolean[]) {
                  if (!Arrays.equals((boolean[])((boolean[])left), (boolean[])((boolean[])right))) {
                     return false;
                  }
               } else if (left instanceof ByteArrayBox && right instanceof ByteArrayBox) {
                  byte[] leftBytes = ((ByteArrayBox)left).bytes;
                  byte[] rightBytes = ((ByteArrayBox)right).bytes;
                  if (!Arrays.equals(leftBytes, rightBytes)) {
                     return false;
                  }
               } else if (left instanceof ShortArrayBox && right instanceof ShortArrayBox) {
                  short[] leftShorts = ((ShortArrayBox)left).shorts;
                  short[] rightShorts = ((ShortArrayBox)right).shorts;
                  if (!Arrays.equals(leftShorts, rightShorts)) {
                     return false;
                  }
               } else if (left instanceof IntArrayBox && right instanceof IntArrayBox) {
                  int[] leftInts = ((IntArrayBox)left).ints;
                  int[] rightInts = ((IntArrayBox)right).ints;
                  if (!Arrays.equals(leftInts, rightInts)) {
                     return false;
                  }
               } else if (left instanceof LongArrayBox && right instanceof LongArrayBox) {
                  long[] leftLongs = ((LongArrayBox)left).longs;
                  long[] rightLongs = ((LongArrayBox)right).longs;
                  if (!Arrays.equals(leftLongs, rightLongs)) {
                     return false;
                  }
               } else if (!Checks.areEqual(left, right)) {
                  return false;
               }
            }
         }

         // This is reached only after every index has passed its comparison; two empty arrays
         // reach it at once.
         return true;
      } else {
         return false;
      }
   }
}
