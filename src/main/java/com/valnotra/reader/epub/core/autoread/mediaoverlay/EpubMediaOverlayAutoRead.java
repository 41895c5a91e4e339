/*
 * Holds where a media-overlay read-aloud session stands. The chapter index and name go to the
 * AutoRead base with MEDIA_OVERLAY mode. An optional offset range marks the place within the
 * chapter, and a required manifest item names the document whose SMIL data supplies the audio
 * clips. The offset may be null, but the manifest item is checked non-null both in the constructor
 * and in its setter.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.autoread.AutoRead;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode;
import o.OffsetRange;

public final class EpubMediaOverlayAutoRead extends AutoRead {
    private OffsetRange offset;
    private EpubManifestItem manifestItem;

    /**
     * Kotlin default-argument bridge: when bit 4 of mask is set, the passed offset is dropped and
     * null is used, so mask 4 with any elementOffset yields a null offset.
     */
    public EpubMediaOverlayAutoRead(int i, String str, OffsetRange elementOffset, EpubManifestItem epubManifestItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, str, (mask & 4) != 0 ? null : elementOffset, epubManifestItem);
    }

    public EpubMediaOverlayAutoRead(int chapterIndex, String chapterName, OffsetRange offset, EpubManifestItem manifestItem) {
        super(chapterIndex, chapterName, EpubAutoReadMode.MEDIA_OVERLAY);
        Intrinsics.checkNotNullParameter(manifestItem, "");
        this.offset = offset;
        this.manifestItem = manifestItem;
    }

    public final OffsetRange getOffset() {
        return this.offset;
    }

    public final void setOffset(OffsetRange offset) {
        this.offset = offset;
    }

    public final EpubManifestItem getManifestItem() {
        return this.manifestItem;
    }

    public final void setManifestItem(EpubManifestItem manifestItem) {
        Intrinsics.checkNotNullParameter(manifestItem, "");
        this.manifestItem = manifestItem;
    }
}
