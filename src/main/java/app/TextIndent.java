/*
 * Immutable pair of packed text-unit values: one for the first line's indent and one for every
 * later line's, with a shared zero-indent DEFAULT. equals and hashCode compare and hash both
 * fields through TextUnitValues, so two indents match only when both values are equal under its
 * rules.
 */
package app;

public final class TextIndent {
  public static final DefaultMarker Companion = new DefaultMarker((byte) 0);
  private static final TextIndent DEFAULT = new TextIndent();
  private final long firstLine;
  private final long restLine;

  private TextIndent(long firstLine, long restLine) {
    this.firstLine = firstLine;
    this.restLine = restLine;
  }

  public static final TextIndent getDefault() {
    return DEFAULT;
  }

  /**
   * Builds the default with both indents set to TextUnits.of(0).
   */
  private TextIndent() {
    this(TextUnits.of(0), TextUnits.of(0), (byte) 0);
  }

  public final long getFirstLine() {
    return firstLine;
  }

  public final long getRestLine() {
    return restLine;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TextIndent)) {
      return false;
    }
    TextIndent indent = (TextIndent) other;
    if (!TextUnitValues.equal(firstLine, indent.firstLine)) {
      return false;
    }
    if (!TextUnitValues.equal(restLine, indent.restLine)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the two hashes as first * 31 + rest, so swapping the two values usually changes the
    // hash.
    return TextUnitValues.hash(firstLine) * 31 + TextUnitValues.hash(restLine);
  }

  @Override
  public final String toString() {
    return new StringBuilder("TextIndent(firstLine=").append(TextUnitValues.describe(firstLine))
        .append(", restLine=").append(TextUnitValues.describe(restLine)).append(')').toString();
  }

  /**
   * The marker byte is ignored; it only gives this public constructor a signature distinct from
   * the private two-argument one.
   */
  public TextIndent(long firstLine, long restLine, byte marker) {
    this(firstLine, restLine);
  }

  public static final class DefaultMarker {
    private DefaultMarker() {
    }

    public DefaultMarker(byte marker) {
      this();
    }
  }
}
