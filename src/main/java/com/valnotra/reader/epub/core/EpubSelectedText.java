/*
 * Mutable record of a text selection: its plain and HTML text, start and end offsets within a
 * chapter index, a width, height and x, y position, a color and a media overlay id. The fields are
 * public and also wrapped by getters and setters. Only text is kept non-null, and only through the
 * constructor and setText.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


public final class EpubSelectedText {
    /**
     * These fields are public, so assigning them directly skips the non-null check on text that
     * the constructor and setText make.
     */
    public int chapterIndex;
    public String color;
    public int endOffset;
    public double height;
    public String mediaOverlayId;
    public int startOffset;
    public String text;
    public String textHtml;
    public double width;
    public double x;
    public double y;

    /**
     * Every value except text may be null or zero, and a null text throws before any field is set.
     */
    public EpubSelectedText(String text, String textHtml, double width, double height, int startOffset, int endOffset, int chapterIndex, String color, double x, double y, String mediaOverlayId) {
        Intrinsics.checkNotNullParameter((Object) text, "");
        this.text = text;
        this.textHtml = textHtml;
        this.width = width;
        this.height = height;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.chapterIndex = chapterIndex;
        this.color = color;
        this.x = x;
        this.y = y;
        this.mediaOverlayId = mediaOverlayId;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public EpubSelectedText(String text, String textHtml, double width, double height, int startOffset, int endOffset, int chapterIndex, String color, double x, double y, String mediaOverlayId, int mask, DefaultConstructorMarker marker) {
        // The mask has 11 bits, one for each argument in order; mask 3 gives text "" and textHtml
        // null and passes the rest through. The last argument tests its bit the other way round
        // but follows the same rule.
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? null : textHtml, (mask & 4) != 0 ? 0.0d : width, (mask & 8) != 0 ? 0.0d : height, (mask & 16) != 0 ? 0 : startOffset, (mask & 32) != 0 ? 0 : endOffset, (mask & 64) != 0 ? 0 : chapterIndex, (mask & 128) != 0 ? null : color, (mask & 256) != 0 ? 0.0d : x, (mask & 512) != 0 ? 0.0d : y, (mask & 1024) == 0 ? mediaOverlayId : null);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        // Throws on null, which keeps the non-null rule that the constructor sets.
        Intrinsics.checkNotNullParameter((Object) text, "");
        this.text = text;
    }

    public final String getTextHtml() {
        return this.textHtml;
    }

    public final void setTextHtml(String textHtml) {
        this.textHtml = textHtml;
    }

    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    public final double getHeight() {
        return this.height;
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public final int getEndOffset() {
        return this.endOffset;
    }

    public final void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final double getX() {
        return this.x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final String getMediaOverlayId() {
        return this.mediaOverlayId;
    }

    public final void setMediaOverlayId(String mediaOverlayId) {
        this.mediaOverlayId = mediaOverlayId;
    }

    @Override
    public final String toString() {
        // Only the text, offsets and chapter are printed; the HTML, geometry, color and overlay id
        // are left out.
        return "EpubSelectedText(text='" + this.text + "', startOffset=" + this.startOffset + ", endOffset=" + this.endOffset + ", chapterIndex=" + this.chapterIndex + ')';
    }

    public EpubSelectedText() {
        // Mask 2047 sets all 11 bits, so every argument is replaced: text becomes "", numbers
        // become zero and the other strings become null.
        this(null, null, 0.0d, 0.0d, 0, 0, 0, null, 0.0d, 0.0d, null, 2047, null);
    }
}
