/*
 * An immutable pair of ints, each non-negative or -1; UNSPECIFIED is the pair (-1, -1).
 */
package o;

public final class IntPair {
  public final int primary;
  public final int secondary;

  public static final IntPair UNSPECIFIED = new IntPair(-1, -1);

  static {
    new IntPair(0, 0);
    FieldKeys.forIndex(0);
    FieldKeys.forIndex(1);
  }

  public IntPair(int primary, int secondary) {
    // -1 marks an unset value; any other negative value is rejected
    if ((primary != -1 && primary < 0) || (secondary != -1 && secondary < 0)) {
      // For example, (3, -1) is accepted, while (3, -2) throws here.
      throw new IllegalArgumentException();
    }
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    if (!(other instanceof IntPair)) {
      return false;
    }
    IntPair otherPair = (IntPair) other;
    return (this.primary == otherPair.primary) && (this.secondary == otherPair.secondary);
  }

  @Override
  public String toString() {
    // For example, (1920, 1080) prints as "1920x1080".
    return primary + "x" + secondary;
  }

  @Override
  public int hashCode() {
    // primary is rotated by 16 bits before mixing
    return secondary ^ ((primary << 16) | (primary >>> 16));
  }
}
