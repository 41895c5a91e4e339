/*
 * Holds one TTS auto-read item. It passes a chapter index and a string to AutoRead with mode TTS,
 * and adds optional start and end offsets and text. id joins the two offsets with a dash, and
 * toString reports the chapter, mode and offsets.
 */
package com.valnotra.reader.epub.core.autoread.tts;

import com.valnotra.reader.epub.core.autoread.AutoRead;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpubTtsAutoRead extends AutoRead {
    public Integer startOffset;
    public Integer endOffset;
    public String text;

    /**
     * Default-argument constructor: bits 4, 8 and 16 of i2 replace num, num2 and str2 with null.
     * For example, i2 = 12 nulls both offsets and keeps str2.
     */
    public /* synthetic */ EpubTtsAutoRead(int i, String str, Integer num, Integer num2, String str2, int i2, DefaultConstructorMarker constructorMarker) {
        this(i, str, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? null : num2, (i2 & 16) != 0 ? null : str2);
    }

    /**
     * Leaves the three fields null and does not pass EpubAutoReadMode.TTS to AutoRead.
     */
    public EpubTtsAutoRead() {
    }

    public EpubTtsAutoRead(int i, String str, Integer num, Integer num2, String str2) {
        super(i, str, EpubAutoReadMode.TTS);
        this.startOffset = num;
        this.endOffset = num2;
        this.text = str2;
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

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Null offsets are concatenated as the text "null", so an item without offsets gives
     * "null-null", while start 10 and end 25 give "10-25".
     */
    public final String id() {
        Integer num = this.startOffset;
        Integer num2 = this.endOffset;
        return num + "-" + num2;
    }

    public final String toString() {
        int chapterIndex = getChapterIndex();
        EpubAutoReadMode autoReadMode = getAutoReadMode();
        Integer num = this.startOffset;
        Integer num2 = this.endOffset;
        return "[chapterIndex=" + chapterIndex + ", autoReadMode=" + autoReadMode + ", offsets=" + num + "/" + num2 + "]";
    }
}
