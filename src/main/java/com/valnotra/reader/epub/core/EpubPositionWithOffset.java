/*
 * Mutable position made of a chapter index and optional start and end offsets, where null means no
 * offset is given.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.DefaultConstructorMarker;


public class EpubPositionWithOffset {
    private int chapterIndex;
    /**
     * Boxed so that either offset can be null on its own.
     */
    private Integer endOffset;
    private Integer startOffset;

    @Override
    public String toString() {
        // Prints null for a missing offset, for example EpubPositionWithOffset(chapterIndex=3,
        // startOffset=null, endOffset=10).
        return "EpubPositionWithOffset(chapterIndex=" + this.chapterIndex + ", startOffset=" + this.startOffset + ", endOffset=" + this.endOffset + ')';
    }

    public EpubPositionWithOffset(int chapterIndex, Integer startOffset, Integer endOffset) {
        this.chapterIndex = chapterIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    // Bits 1 and 2 of mask drop the start and end offsets.
    public EpubPositionWithOffset(int chapterIndex, Integer startOffset, Integer endOffset, int mask, DefaultConstructorMarker marker) {
        // The chapter index always passes through because bit 0 is never read; mask 6 gives
        // (chapterIndex, null, null).
        this(chapterIndex, (mask & 2) != 0 ? null : startOffset, (mask & 4) != 0 ? null : endOffset);
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public final Integer getStartOffset() {
        return this.startOffset;
    }

    public final void setStartOffset(Integer startOffset) {
        this.startOffset = startOffset;
    }

    public final Integer getEndOffset() {
        return this.endOffset;
    }

    public final void setEndOffset(Integer endOffset) {
        this.endOffset = endOffset;
    }
}
