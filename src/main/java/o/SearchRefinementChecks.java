/*
 * Predicates and offset helpers over an InputChange's consumed, flagged and write states, its
 * movement since the previous read position, and whether its position lies outside a size.
 */
package o;

public final class SearchRefinementChecks {
  public static final boolean isWritableNeitherFlag(InputChange change) {
    return !change.isConsumed() && !change.isFlagged() && change.write();
  }

  public static final boolean isWritableUnflagged(InputChange change) {
    return !change.isFlagged() && change.write();
  }

  public static final boolean isFlaggedReadOnly(InputChange change) {
    return !change.isConsumed() && change.isFlagged() && !change.write();
  }

  public static final boolean isFlaggedNotWritable(InputChange change) {
    return change.isFlagged() && !change.write();
  }

  /**
   * True when the movement, counted even for consumed changes, is not zero.
   */
  public static final boolean isNotBounded(InputChange change) {
    long delta = boundsOfStrict(change);
    PackedOffset.Companion companion = PackedOffset.Companion;
    return !PackedOffset.areEqual(delta, PackedOffset.Companion.zero());
  }

  public static final long boundsOf(InputChange change) {
    return computeBounds(change, false);
  }

  public static final long boundsOfStrict(InputChange change) {
    return computeBounds(change, true);
  }

  /**
   * Movement is position minus read(). Only when ignoreConsumed is false does a consumed change
   * report zero instead.
   */
  private static final long computeBounds(InputChange change, boolean ignoreConsumed) {
    long previous = change.read();
    long delta = PackedOffset.subtract(change.position(), previous);
    if (!ignoreConsumed && change.isConsumed()) {
      PackedOffset.Companion companion = PackedOffset.Companion;
      return PackedOffset.Companion.zero();
    } else {
      return delta;
    }
  }

  /** The size and position pack two floats into one long: high 32 bits are x, low 32 bits are y. */
  @BookPositionCreator
  public static final boolean isOutOfBounds(InputChange change, long size) {
    long position = change.position();
    float x = Float.intBitsToFloat((int)(position >> 32));
    float y = Float.intBitsToFloat((int)(position & 4294967295L));
    // The size halves are read as ints, not floats. For example, a size of 100 by 50 with position
    // (100.5, 10) is out because x exceeds 100.
    return x > (int)(size >> 32) | x < 0.0F | y < 0.0F | y > (int) size;
  }

  public static final boolean isOutOfScaledBounds(InputChange change, long size, long extra) {
    int type = change.type();
    InputKind.Companion companion = InputKind.Companion;
    // Only touch input gets the margin; for other kinds the scale is 0, so both margins become 0.
    int scale = InputKind.areEqual(type, InputKind.touch()) ? 1 : 0;

    long position = change.position();
    float x = Float.intBitsToFloat((int)(position >> 32));
    float y = Float.intBitsToFloat((int)(position & 4294967295L));
    float factor = (float) scale;
    float marginX = Float.intBitsToFloat((int)(extra >> 32)) * factor;
    float marginY = Float.intBitsToFloat((int)(extra & 4294967295L)) * factor;
    // For example, with a size of 100 by 50 and a margin of 10 on each axis, a touch at (105, -5)
    // is inside and one at (111, 0) is outside.
    return x > (int)(size >> 32) + marginX | x < -marginX | y < -marginY | y > (int) size + marginY;
  }
}
