/*
 * Immutable paragraph style value covering alignment, direction, line height, indentation,
 * platform options, line-height options, line breaking, hyphenation and text motion. Several
 * fields are int or long codes. These are compared, hashed and printed through their matching
 * helpers, such as AlignmentValue and UnitValue, rather than directly. Construction rejects a
 * negative line height unless it is the unspecified marker. merge hands the combining of two
 * styles to ParagraphMerging, and copyWithTextDirection rebuilds a style with only the direction
 * replaced.
 */
package o;

public final class ParagraphAttributes implements StyledText.Span {
    private final int hyphens;
    private final long lineHeight;
    private final LineHeightOptions lineHeightStyle;
    private final int lineBreak;
    private final PlatformStyleOptions platformStyle;
    private final TextMotionMode textMotion;
    private final TextIndentation textIndent;
    private final int textAlign;

    private final int textDirection;

    /**
     * Every instance is built here, through the public marker constructor or create, so the
     * line-height check below always runs.
     */
    private ParagraphAttributes(int i, int i2, long j, TextIndentation indent, PlatformStyleOptions platform, LineHeightOptions lineHeightOptions, int i3, int i4, TextMotionMode motion) {
        this.textAlign = i;
        this.textDirection = i2;
        this.lineHeight = j;
        this.textIndent = indent;
        this.platformStyle = platform;
        this.lineHeightStyle = lineHeightOptions;
        this.lineBreak = i3;
        this.hyphens = i4;
        this.textMotion = motion;
        UnitValue.Companion companion = UnitValue.COMPANION;
        // Only a specified line height is sign-checked. The unspecified marker is accepted as it
        // is.
        if (!UnitValue.areEqual(this.lineHeight, UnitValue.Companion.unspecified())) {
            // A value of 0 passes. A value of -1 reaches throwIllegalArgument with the message
            // "lineHeight can't be negative (-1.0)".
            boolean z = UnitValue.value(this.lineHeight) >= 0.0f;
            if (!z) {
                ErrorHelper.throwIllegalArgument("lineHeight can't be negative (" + UnitValue.value(this.lineHeight) + ')');
            }
        }
    }

    public final int getTextAlign() {
        return this.textAlign;
    }

    public final int getTextDirection() {
        return this.textDirection;
    }

    public final long getLineHeight() {
        return this.lineHeight;
    }

    public final TextIndentation getTextIndent() {
        return this.textIndent;
    }

    public final PlatformStyleOptions getPlatformStyle() {
        return this.platformStyle;
    }

    public final LineHeightOptions getLineHeightStyle() {
        return this.lineHeightStyle;
    }

    public final int getLineBreak() {
        return this.lineBreak;
    }

    public final int getHyphens() {
        return this.hyphens;
    }

    public final TextMotionMode getTextMotion() {
        return this.textMotion;
    }

    /**
     * A null other returns this unchanged. Otherwise ParagraphMerging receives this together with
     * every field of other, and it decides which side wins for each field.
     */
    public final ParagraphAttributes merge(ParagraphAttributes other) {
        if (other == null) {
            return this;
        }
        return ParagraphMerging.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion);
    }

    /**
     * Carries every field except textDirection into a new instance. A new object is made even when
     * the direction is the same.
     */
    public static ParagraphAttributes copyWithTextDirection(ParagraphAttributes attributes, int textDirection) {
        return create(attributes.textAlign, textDirection, attributes.lineHeight, attributes.textIndent, attributes.platformStyle, attributes.lineHeightStyle, attributes.lineBreak, attributes.hyphens, attributes.textMotion);
    }

    /**
     * Passes the marker byte 0 only to reach the public constructor, which forwards to the private
     * one.
     */
    private static ParagraphAttributes create(int i, int i2, long j, TextIndentation indent, PlatformStyleOptions platform, LineHeightOptions lineHeightOptions, int i3, int i4, TextMotionMode motion) {
        return new ParagraphAttributes(i, i2, j, indent, platform, lineHeightOptions, i3, i4, motion, (byte) 0);
    }

    /**
     * Compares the nine fields in a fixed order and returns false at the first mismatch. The int
     * and long codes go through their value helpers, and the object fields go through
     * Checks.areEqual, which lets two null fields match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphAttributes)) {
            return false;
        }
        ParagraphAttributes other = (ParagraphAttributes) obj;
        if (!AlignmentValue.areEqual(this.textAlign, other.textAlign)) {
            return false;
        }
        if (!DirectionValue.areEqual(this.textDirection, other.textDirection)) {
            return false;
        }
        if (!UnitValue.areEqual(this.lineHeight, other.lineHeight)) {
            return false;
        }
        if (!Checks.areEqual(this.textIndent, other.textIndent)) {
            return false;
        }
        if (!Checks.areEqual(this.platformStyle, other.platformStyle)) {
            return false;
        }
        if (!Checks.areEqual(this.lineHeightStyle, other.lineHeightStyle)) {
            return false;
        }
        if (!LineBreakValue.areEqual(this.lineBreak, other.lineBreak)) {
            return false;
        }
        return HyphensValue.areEqual(this.hyphens, other.hyphens) && Checks.areEqual(this.textMotion, other.textMotion);
    }

    /**
     * Folds the same nine fields that equals compares, in the same order, multiplying by 31 at
     * each step and using 0 for null object fields, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return (((((((((((((((AlignmentValue.hash(this.textAlign) * 31) + DirectionValue.hash(this.textDirection)) * 31) + UnitValue.hash(this.lineHeight)) * 31) + (this.textIndent != null ? this.textIndent.hashCode() : 0)) * 31) + (this.platformStyle != null ? this.platformStyle.hashCode() : 0)) * 31) + (this.lineHeightStyle != null ? this.lineHeightStyle.hashCode() : 0)) * 31) + LineBreakValue.hash(this.lineBreak)) * 31) + HyphensValue.hash(this.hyphens)) * 31) + (this.textMotion != null ? this.textMotion.hashCode() : 0);
    }

    /**
     * Prints under the name ParagraphStyle, with each code field rendered through its describe
     * helper rather than as a raw number.
     */
    @Override
    public final String toString() {
        return "ParagraphStyle(textAlign=" + ((Object) AlignmentValue.describe(this.textAlign)) + ", textDirection=" + ((Object) DirectionValue.describe(this.textDirection)) + ", lineHeight=" + ((Object) UnitValue.describe(this.lineHeight)) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + ((Object) LineBreakValue.describe(this.lineBreak)) + ", hyphens=" + ((Object) HyphensValue.describe(this.hyphens)) + ", textMotion=" + this.textMotion + ')';
    }

    /**
     * The trailing byte only separates this signature from the private constructor, and its value
     * is ignored.
     */
    public ParagraphAttributes(int i, int i2, long j, TextIndentation indent, PlatformStyleOptions platform, LineHeightOptions lineHeightOptions, int i3, int i4, TextMotionMode motion, byte b) {
        this(i, i2, j, indent, platform, lineHeightOptions, i3, i4, motion);
    }
}
