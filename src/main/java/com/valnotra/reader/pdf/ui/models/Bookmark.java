/*
 * Plain data holder for one bookmark; one constructor fills every field, and another applies
 * defaults chosen by mask bits before delegating to it.
 */
package com.valnotra.reader.pdf.ui.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bookmark with ids and a chapter name. Equality and the hash use only
 * chapterIndex, so localId, externalId and chapterName are ignored.
 */
public final class Bookmark {
    public int chapterIndex;
    public Long localId;
    public String chapterName;
    public Long externalId;

    public Bookmark(Long localId, Long externalId, String chapterName, int chapterIndex) {
        this.localId = localId;
        this.externalId = externalId;
        this.chapterName = chapterName;
        this.chapterIndex = chapterIndex;
    }

    public Bookmark() {
        // Resolves to the mask constructor; mask 15 sets bits 2, 4 and 8, so externalId and
        // chapterName become null and chapterIndex 0, while localId is always null on that path.
        this(null, null, 0, 15);
    }

    // bits of mask select the default for externalId, chapterName and chapterIndex
    public Bookmark(Long externalId, String chapterName, int chapterIndex, int mask) {
        // Bit 1 of mask is not read; e.g. mask 8 keeps externalId and chapterName but sets
        // chapterIndex to 0.
        this(null, (mask & 2) != 0 ? null : externalId, (mask & 4) != 0 ? null : chapterName, (mask & 8) != 0 ? 0 : chapterIndex);
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class; a null obj yields a null class and fails here, so
        // obj is non-null below.
        if (!Intrinsics.areEqual(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        Intrinsics.checkNotNullParameter(obj, "");
        Bookmark bookmark = (Bookmark) obj;
        if (this.chapterIndex != bookmark.chapterIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chapterIndex;
    }

    @Override
    public final String toString() {
        Long localId = this.localId;
        Long externalId = this.externalId;
        String chapterName = this.chapterName;
        int chapterIndex = this.chapterIndex;
        // The printed label is PdfBookmark, not the class name.
        StringBuilder sb = new StringBuilder("PdfBookmark(localId=");
        sb.append(localId);
        sb.append(", externalId=");
        sb.append(externalId);
        sb.append(", chapterName=");
        sb.append(chapterName);
        sb.append(", chapterIndex=");
        sb.append(chapterIndex);
        sb.append(")");
        return sb.toString();
    }
}
