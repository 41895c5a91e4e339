/*
 * Immutable value that pairs a font-padding flag with an emoji support match value, and compares,
 * hashes and prints itself by both fields. The emoji value comes from EmojiMatch's default unless
 * the private or marker constructor supplies it. EmojiMatch also handles the comparison, hashing
 * and text form of that value.
 */
package app;

public final class PlatformParagraphOptions {
    public static final Companion Companion = new Companion((byte)0);
    private final boolean includeFontPadding;
    private final int emojiSupportMatch;

    static {
        new PlatformParagraphOptions();
    }

    public final boolean getIncludeFontPadding() {
        return this.includeFontPadding;
    }

    public final int getEmojiSupportMatch() {
        return this.emojiSupportMatch;
    }

    public PlatformParagraphOptions(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        EmojiMatch.Companion companion = EmojiMatch.Companion;
        this.emojiSupportMatch = EmojiMatch.getDefault();
    }

    private PlatformParagraphOptions(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    /**
     * Uses the default emoji match and no font padding, going through the marker constructor.
     */
    public PlatformParagraphOptions() {
        this(EmojiMatch.getDefault(), false, (byte)0);
        EmojiMatch.Companion companion = EmojiMatch.Companion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlatformParagraphOptions)) {
            return false;
        } else {
            boolean includeFontPadding = this.includeFontPadding;
            PlatformParagraphOptions options = (PlatformParagraphOptions)other;
            if (includeFontPadding != options.includeFontPadding) {
                return false;
            } else if (!EmojiMatch.areEqual(this.emojiSupportMatch, options.emojiSupportMatch)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so without padding the hash is
        // 1237 * 31 + EmojiMatch.hashOf(match).
        return Boolean.hashCode(this.includeFontPadding) * 31 + EmojiMatch.hashOf(this.emojiSupportMatch);
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiMatch.describe(this.emojiSupportMatch) + ')';
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public PlatformParagraphOptions(int emojiSupportMatch, boolean includeFontPadding, byte marker) {
        this(emojiSupportMatch, includeFontPadding);
    }

    /**
     * Returns the argument whenever it is non-null, and falls back to this instance only for null.
     */
    public final PlatformParagraphOptions orDefault(PlatformParagraphOptions other) {
        return other == null ? this : other;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
