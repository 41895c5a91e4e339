/*
 * Describes where reading stands through an abstract base with three nested variants: a
 * media-overlay position, a text-to-speech position and a single no-position value. Each variant
 * reports a chapter index and a PositionKind so callers can branch on the kind before casting.
 * MediaOverlay and TextToSpeechPosition are value types whose equals, hashCode and toString cover
 * all their data fields, while NoPosition relies on identity through its one shared instance.
 */
package reader;

public abstract class ReadingPosition {

    private ReadingPosition() {
    }

    /**
     * Subclasses chain through this byte-parameter constructor, which ignores its argument and
     * only delegates to the private no-argument one.
     */
    public ReadingPosition(byte b) {
        this();
    }

    public abstract int getChapterIndex();

    public abstract PositionKind getKind();

    /**
     * Position tied to a reference id, with chapter index, chapter name and an optional offset;
     * kind is always MEDIA_OVERLAY.
     */
    public static final class MediaOverlay extends ReadingPosition {
        private final PositionKind kind;

        /**
         * refId and chapterIndex are public and mutable, and both take part in equals and
         * hashCode, so changing them alters the object's hash.
         */
        public String refId;
        public int chapterIndex;
        private String chapterName;
        private MediaOffset offset;

        /**
         * Public entry point; it passes a null offset to the private constructor.
         */
        public MediaOverlay(int chapterIndex,
                            String chapterName,
                            String refId) {
            this(chapterIndex, chapterName, null, refId);

        }

        private MediaOverlay(int chapterIndex,
                            String chapterName,
                            MediaOffset offset,
                            String refId) {
            super((byte) 0);

            this.chapterIndex = chapterIndex;
            this.chapterName = chapterName;
            this.offset = offset;
            this.refId = refId;

            kind = PositionKind.MEDIA_OVERLAY;
        }

        @Override
        public final int getChapterIndex() {
            return this.chapterIndex;
        }

        @Override
        public final PositionKind getKind() {
            return this.kind;
        }

        /**
         * Builds a copy that keeps chapter index, name and offset from media and replaces only the
         * refId; media itself is left unchanged.
         */
        public static MediaOverlay withRefId(MediaOverlay media, String refId) {
            int chapterNumber = media.chapterIndex;
            String chapterName = media.chapterName;
            MediaOffset offset = media.offset;

            return new MediaOverlay(chapterNumber, chapterName, offset, refId);
        }

        @Override
        public final String toString() {
            int chapterNumber = this.chapterIndex;
            String chapterName = this.chapterName;
            MediaOffset offset = this.offset;
            String refId = this.refId;
            // Lists chapterIndex, chapterName, offset and refId in order; StringBuilder prints a
            // null field as null.
            return new StringBuilder("MediaOverlay(chapterIndex=").append(chapterNumber).append("" +
                            ", chapterName=").append(chapterName).append(", offset=").append(offset)
                    .append(", refId=").append(refId).append(")").toString();
        }

        @Override
        public final int hashCode() {
            // Fields fold in declaration order with multiplier 31 and nulls add 0; chapterIndex 2
            // with every other field null gives 2, 62, 1922, then 1922 * 31 = 59582.
            int hash = Integer.hashCode(this.chapterIndex);
            String chapterName = this.chapterName;
            int refIdHash = 0;
            if (chapterName == null) {
                hash = hash * 31;
            } else {
                hash = hash * 31 + chapterName.hashCode();
            }

            MediaOffset offset = this.offset;
            if (offset == null) {
                hash *= 31;
            } else {
                hash = hash * 31 + this.offset.hashCode();
            }

            String refId = this.refId;
            if (refId != null) {
                refIdHash = this.refId.hashCode();
            }

            return hash * 31 + refIdHash;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MediaOverlay)) {
                return false;
            }

            MediaOverlay that = (MediaOverlay) other;
            // Checks fields in declaration order and stops at the first that differs; kind is not
            // compared because it is fixed per class.
            if (this.chapterIndex != that.chapterIndex) {
                return false;
            } else if (!RuntimeChecks.safeEquals((Object) this.chapterName,
                    (Object) that.chapterName)) {
                return false;
            } else if (!RuntimeChecks.safeEquals(this.offset, that.offset)) {
                return false;
            } else if (!RuntimeChecks.safeEquals((Object) this.refId,
                    (Object) that.refId)) {
                return false;
            } else {
                return true;
            }
        }


    }

    /**
     * Shared value for no position, with chapter index -1 and kind NONE, reached through INSTANCE
     * since the constructor is private.
     */
    public static final class NoPosition extends ReadingPosition {
        public static final NoPosition INSTANCE = new NoPosition();

        private static final int chapterIndex = -1;
        private static final PositionKind kind = PositionKind.NONE;

        @Override
        public final int getChapterIndex() {
            return chapterIndex;
        }

        @Override
        public final PositionKind getKind() {
            return kind;
        }

        private NoPosition() {
            super((byte) 0);
        }
    }

    /**
     * Text-to-speech position inside a chapter, with start and end offsets held as Integer so
     * either can be null, plus a text string; kind is always TTS.
     */
    public static final class TextToSpeechPosition extends ReadingPosition {

        private final PositionKind kind;

        public int chapterIndex;
        private String chapterName;
        public Integer startOffset;
        public Integer endOffset;
        private String text;

        @Override
        public final int getChapterIndex() {
            return this.chapterIndex;
        }

        @Override
        public final PositionKind getKind() {
            return this.kind;
        }

        public TextToSpeechPosition(int chapterIndex, String chapterName, Integer startOffset,
                                    Integer endOffset, String text) {
            super((byte) 0);
            this.chapterIndex = chapterIndex;
            this.chapterName = chapterName;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.text = text;
            this.kind = PositionKind.TTS;
        }

        @Override
        public final String toString() {
            int chapterIndex = this.chapterIndex;
            String chapterName = this.chapterName;
            Integer startOffset = this.startOffset;
            Integer endOffset = this.endOffset;
            String text = this.text;
            // Output begins with TextToSpeech( rather than the class name, and null fields print
            // as null.
            return new StringBuilder("TextToSpeech(chapterIndex=").append(chapterIndex).append("" +
                            ", chapterName=").append(chapterName).append(", startOffset=").append(startOffset)
                    .append(", endOffset=").append(endOffset).append(", text=").append(text)
                    .append(")").toString();
        }

        @Override
        public final int hashCode() {
            // Same 31-based folding as MediaOverlay; chapterIndex 0, startOffset 5 and all else
            // null gives 0, 0, 5, 155, then 155 * 31 = 4805.
            int hash = Integer.hashCode(this.chapterIndex);
            String chapterName = this.chapterName;
            int textHash = 0;
            if (chapterName == null) {
                hash = hash * 31;
            } else {
                hash = hash * 31 + chapterName.hashCode();
            }

            Integer startOffset = this.startOffset;
            if (startOffset == null) {
                hash *= 31;
            } else {
                hash = hash * 31 + this.startOffset.hashCode();
            }

            Integer endOffset = this.endOffset;
            if (endOffset == null) {
                hash *= 31;
            } else {
                hash = hash * 31 + this.endOffset.hashCode();
            }

            String text = this.text;
            if (text != null) {
                textHash = this.text.hashCode();
            }

            return hash * 31 + textHash;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TextToSpeechPosition)) {
                return false;
            }

            TextToSpeechPosition that = (TextToSpeechPosition) other;
            // Compares chapterIndex, chapterName, startOffset, endOffset and text in that order,
            // returning false at the first mismatch.
            if (this.chapterIndex != that.chapterIndex) {
                return false;
            } else if (!RuntimeChecks.safeEquals((Object) this.chapterName,
                    (Object) that.chapterName)) {
                return false;
            } else if (!RuntimeChecks.safeEquals(this.startOffset,
                    that.startOffset)) {
                return false;
            } else if (!RuntimeChecks.safeEquals(this.endOffset,
                    that.endOffset)) {
                return false;
            } else if (!RuntimeChecks.safeEquals((Object) this.text,
                    (Object) that.text)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
