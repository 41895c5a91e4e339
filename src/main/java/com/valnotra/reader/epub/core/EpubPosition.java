package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A position is a chapter index plus a fraction within that chapter. Equality uses only these two
 * fields.
 */
public class EpubPosition {
    private int chapterIndex;
    private double positionInChapter;
    private Double percentage;
    private Integer offset;
    private String mediaOverlayRefId;
    private PositionOrigin positionOrigin;
    private String cfi;

    public EpubPosition(int chapterIndex, double positionInChapter, Double percentage, Integer offset, String mediaOverlayRefId, PositionOrigin positionOrigin, String cfi) {
        Intrinsics.checkNotNullParameter(positionOrigin, "");
        this.chapterIndex = chapterIndex;
        this.positionInChapter = positionInChapter;
        this.percentage = percentage;
        this.offset = offset;
        this.mediaOverlayRefId = mediaOverlayRefId;
        this.positionOrigin = positionOrigin;
        this.cfi = cfi;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public EpubPosition(int chapterIndex, double positionInChapter, Double percentage, Integer offset, String mediaOverlayRefId, PositionOrigin positionOrigin, String cfi, int mask, DefaultConstructorMarker marker) {
        // Percentage defaults to 0.0 rather than null, and origin defaults to
        // PositionOrigin.DEFAULT.
        this((mask & 1) != 0 ? 0 : chapterIndex, (mask & 2) != 0 ? 0.0d : positionInChapter, (mask & 4) != 0 ? Double.valueOf(0.0d) : percentage, (mask & 8) != 0 ? null : offset, (mask & 16) != 0 ? null : mediaOverlayRefId, (mask & 32) != 0 ? PositionOrigin.DEFAULT : positionOrigin, (mask & 64) != 0 ? null : cfi);
    }

    public EpubPosition(int chapterIndex, double positionInChapter, Double percentage) {
        this(chapterIndex, positionInChapter, percentage, null, null, PositionOrigin.DEFAULT, null);
    }

    public EpubPosition(int chapterIndex, double positionInChapter) {
        this(chapterIndex, positionInChapter, 0.0d);
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public double getPositionInChapter() {
        return this.positionInChapter;
    }

    public void setPositionInChapter(double positionInChapter) {
        this.positionInChapter = positionInChapter;
    }

    public Double getPercentage() {
        return this.percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getMediaOverlayRefId() {
        return this.mediaOverlayRefId;
    }

    public void setMediaOverlayRefId(String mediaOverlayRefId) {
        this.mediaOverlayRefId = mediaOverlayRefId;
    }

    public PositionOrigin getPositionOrigin() {
        return this.positionOrigin;
    }

    public void setPositionOrigin(PositionOrigin positionOrigin) {
        Intrinsics.checkNotNullParameter(positionOrigin, "");
        this.positionOrigin = positionOrigin;
    }

    public String getCfi() {
        return this.cfi;
    }

    public void setCfi(String cfi) {
        this.cfi = cfi;
    }

    /**
     * Example: chapter 2 at 0.5 in a 10-chapter book gives (2 + 0.5) / 10 = 0.25. Results outside
     * 0..1 become 0. A chapterCount of 0 with chapter 0 at 0.0 yields NaN, which passes through.
     */
    public final double positionInBook(int chapterCount) {
        return correctValueIfNeeded((getChapterIndex() + getPositionInChapter()) / chapterCount);
    }

    /**
     * Inverse of positionInBook: 0.25 in a 10-chapter book for chapter 2 gives 2.5 - 2 = 0.5. A
     * book position lying in another chapter falls outside 0..1 and becomes 0.
     */
    public final double positionInChapter(double bookPosition, int chapterCount) {
        return correctValueIfNeeded((chapterCount * bookPosition) - getChapterIndex());
    }

    public final boolean changed(EpubPosition position) {
        Intrinsics.checkNotNullParameter(position, "");
        // Unlike equals, this also compares offset, media overlay id and cfi. Percentage and
        // origin are ignored by both.
        return getChapterIndex() != position.getChapterIndex() || getPositionInChapter() != position.getPositionInChapter() || !Intrinsics.areEqual(getOffset(), position.getOffset()) || !Intrinsics.areEqual((Object) getMediaOverlayRefId(), (Object) position.getMediaOverlayRefId()) || !Intrinsics.areEqual((Object) getCfi(), (Object) position.getCfi());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!Intrinsics.areEqual(getClass(), other != null ? other.getClass() : null)) {
            return false;
        }
        Intrinsics.checkNotNull(other, "");
        EpubPosition epubPosition = (EpubPosition) other;
        // hashCode uses the same two fields, keeping it consistent with equals.
        return getChapterIndex() == epubPosition.getChapterIndex() && getPositionInChapter() == epubPosition.getPositionInChapter();
    }

    @Override
    public int hashCode() {
        return (getChapterIndex() * 31) + Double.hashCode(getPositionInChapter());
    }

    @Override
    public String toString() {
        return "[chapterIndex=" + getChapterIndex() + ", positionInChapter=" + getPositionInChapter() + "], cfi=" + getCfi() + ", origin=" + getPositionOrigin() + "]";
    }

    public EpubPosition() {
        // 127 sets all seven mask bits, so every field takes its default.
        this(0, 0.0d, null, null, null, null, null, 127, null);
    }

    private final double correctValueIfNeeded(double d) {
        // Out-of-range values reset to 0, not to the nearest bound: 1.2 gives 0.
        return (d < 0.0d || d > 1.0d) ? 0.0d : d;
    }
}
