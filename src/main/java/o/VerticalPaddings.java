/*
 * Wraps one long whose low 32 bits are read as the start value and high 32 bits as the end value.
 * Equality, hash and toString depend only on that long.
 */
package o;

public final class VerticalPaddings {
  private long packedValue;

  private long getPackedValue() {
    return this.packedValue;
  }

  @Override
  public final String toString() {
    return describe(packedValue);
  }

  @Override
  public final int hashCode() {
    return hash(packedValue);
  }

  @Override
  public final boolean equals(Object other) {
    return equalsImpl(packedValue, other);
  }

  private static String describe(long value) {
    return "VerticalPaddings(packedValue=" + value + ')';
  }

  private static int hash(long value) {
    return Long.hashCode(value);
  }

  private static boolean equalsImpl(long value, Object other) {
    if (!(other instanceof VerticalPaddings)) {
      return false;
    }
    if (value != ((VerticalPaddings) other).getPackedValue()) {
      return false;
    }
    return true;
  }

  public static long identity(long value) {
    return value;
  }

  public static final int unpackStart(long value) {
    return (int) value;
  }

  /**
   * Example: 0x0000000500000003L gives end 5 and start 3. The int cast keeps the low 32 bits left
   * after the shift.
   */
  public static final int unpackEnd(long value) {
    return (int) (value >> 32);
  }
}
