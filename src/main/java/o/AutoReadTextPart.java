/*
 * Holds one piece of chapter text, with its original sentence and offset range alongside a current
 * sentence, current offset and highlighting mode that can change. The public constructor starts
 * with word highlighting and a current range copied from the origin range. copyWith builds a new
 * part that differs only in its current offset. Offset lookups always use the origin range, while
 * equals and hashCode compare every field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class AutoReadTextPart extends AutoReadPart {
    /**
     * currentSentence, highlightingMode and currentOffset are mutable and feed equals and
     * hashCode, so changing them changes both results.
     */
    public String currentSentence;
    public HighlightingMode highlightingMode;
    public OffsetRange currentOffset;
    public final String id;
    public final int chapterIndex;
    public final String originSentence;
    public final OffsetRange originOffset;
    /**
     * index is kept for equality, hashing and copying but has no getter here.
     */
    private final int index;
    private final String chapterName;

    public AutoReadTextPart(String id, int chapterIndex, String chapterName, int index, String originSentence, String currentSentence, OffsetRange originOffset) {
        // The current range is a separate OffsetRange with the origin's start and end, so the two
        // ranges do not share one object.
        this(id, chapterIndex, chapterName, HighlightingMode.WORD, index, originSentence, currentSentence, originOffset, new OffsetRange(originOffset.start, originOffset.end));
    }

    private AutoReadTextPart(String id, int chapterIndex, String chapterName, HighlightingMode highlightingMode, int index, String originSentence, String currentSentence, OffsetRange originOffset, OffsetRange currentOffset) {
        super((byte) 0);
        // Each check throws before any field is set if the argument is null; chapterName is not
        // checked and may be null.
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(originSentence, "");
        Intrinsics.checkNotNullParameter(currentSentence, "");
        Intrinsics.checkNotNullParameter(originOffset, "");
        Intrinsics.checkNotNullParameter(currentOffset, "");
        this.id = id;
        this.chapterIndex = chapterIndex;
        this.chapterName = chapterName;
        this.highlightingMode = highlightingMode;
        this.index = index;
        this.originSentence = originSentence;
        this.currentSentence = currentSentence;
        this.originOffset = originOffset;
        this.currentOffset = currentOffset;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int getType() {
        // Reports chapterIndex as the type value.
        return this.chapterIndex;
    }

    @Override
    public final String getChapterName() {
        return this.chapterName;
    }

    @Override
    public final HighlightingMode getHighlightingMode() {
        return this.highlightingMode;
    }

    @Override
    public final void setHighlightingMode(HighlightingMode highlightingMode) {
        this.highlightingMode = highlightingMode;
    }

    @Override
    public final boolean containsOffset(String sentence, Integer offset) {
        if (offset == null) {
            return false;
        }
        return offset.intValue() >= this.originOffset.start && offset.intValue() < this.originOffset.end;
    }

    /**
     * Every field except currentOffset is taken from part, so the copy shares part's origin range
     * object and keeps its current sentence and highlighting mode.
     */
    public static AutoReadTextPart copyWith(AutoReadTextPart part, OffsetRange currentOffset) {
        String id = part.id;
        int chapterIndex = part.chapterIndex;
        String chapterName = part.chapterName;
        HighlightingMode highlightingMode = part.highlightingMode;
        int index = part.index;
        String originSentence = part.originSentence;
        String currentSentence = part.currentSentence;
        OffsetRange originOffset = part.originOffset;
        // These checks fail before construction if part holds a null in a checked field or
        // currentOffset is null.
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(originSentence, "");
        Intrinsics.checkNotNullParameter(currentSentence, "");
        Intrinsics.checkNotNullParameter(originOffset, "");
        Intrinsics.checkNotNullParameter(currentOffset, "");
        return new AutoReadTextPart(id, chapterIndex, chapterName, highlightingMode, index, originSentence, currentSentence, originOffset, currentOffset);
    }

    @Override
    public final String toString() {
        String id = this.id;
        int chapterIndex = this.chapterIndex;
        String chapterName = this.chapterName;
        HighlightingMode highlightingMode = this.highlightingMode;
        int index = this.index;
        String originSentence = this.originSentence;
        String currentSentence = this.currentSentence;
        OffsetRange originOffset = this.originOffset;
        OffsetRange currentOffset = this.currentOffset;
        return "AutoReadTextPart(id=" + id + ", chapterIndex=" + chapterIndex + ", chapterName=" + chapterName + ", highlightingMode=" + highlightingMode + ", index=" + index + ", originSentence=" + originSentence + ", currentSentence=" + currentSentence + ", originOffset=" + originOffset + ", currentOffset=" + currentOffset + ")";
    }

    @Override
    public final int hashCode() {
        // Each field folds in as hash times 31 plus the field's hash, in the same order that
        // equals compares them.
        int hashCode = ((this.id.hashCode() * 31) + Integer.hashCode(this.chapterIndex)) * 31;
        String name = this.chapterName;
        HighlightingMode mode = this.highlightingMode;
        // A null chapterName or highlightingMode adds 0, so parts with these unset can still be
        // hashed.
        int hashCode2 = ((hashCode + (name == null ? 0 : name.hashCode())) * 31) + (mode == null ? 0 : mode.hashCode());
        int hashCode3 = ((((((((hashCode2 * 31) + Integer.hashCode(this.index)) * 31) + this.originSentence.hashCode()) * 31) + this.currentSentence.hashCode()) * 31) + this.originOffset.hashCode()) * 31;
        return hashCode3 + this.currentOffset.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoReadTextPart)) {
            return false;
        }
        AutoReadTextPart other = (AutoReadTextPart) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.chapterIndex != other.chapterIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterName, other.chapterName)) {
            return false;
        }
        // The highlighting mode is compared by identity rather than with equals.
        if (this.highlightingMode != other.highlightingMode) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originSentence, other.originSentence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSentence, other.currentSentence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originOffset, other.originOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentOffset, other.currentOffset)) {
            return false;
        }
        return true;
    }
}
