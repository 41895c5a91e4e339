/*
 * Holds a single-entry attribute array and the index of that entry.
 */
package o;

public final class OrientationAttrs {
   public static final class Attrs {
      public static final int ORIENTATION_INDEX = 0;
      public static final int[] ORIENTATION_ATTRS = new int[]{16842948};
   }
}
