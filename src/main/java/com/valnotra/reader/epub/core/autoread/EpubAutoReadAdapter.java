/*
 * Adapts an EpubBook to the AutoReadBook interface so auto-read can fetch the language, chapter
 * titles and text, and media-overlay audio clips. Each suspend-style method answers synchronously
 * from the book and never uses its Continuation. The chapter count comes from the spine items,
 * titles and text come from the chapter contents list, and audio clips come from the SMIL items of
 * the spine item at the same index.
 */
package com.valnotra.reader.epub.core.autoread;

import com.valnotra.reader.epub.core.EpubAudioItem;
import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubChapterContent;
import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.EpubSmilItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.valnotra.reader.epub.core.EpubZipStream;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import o.AutoReadAudioItem;
import o.AutoReadBook;
import o.AutoReadTextItem;

public final class EpubAutoReadAdapter implements AutoReadBook {
    private final EpubBook book;

    public EpubAutoReadAdapter(EpubBook epubBook) {
        Intrinsics.checkNotNullParameter(epubBook, "");
        this.book = epubBook;
    }

    @Override
    public final Object getLanguage(Continuation<? super String> continuation) {
        return this.book.getMetadata().getLanguage();
    }

    @Override
    public final Object getChapterCount(Continuation<? super Integer> continuation) {
        return Integer.valueOf(this.book.getSpineManifestItems().size());
    }

    @Override
    public final Object getChapterTitle(int i, Continuation<? super String> continuation) {
        // An out-of-range index gives a null title instead of failing.
        EpubChapterContent epubChapterContent = (EpubChapterContent) CollectionsKt.getOrNull((List) this.book.getChaptersContents(), i);
        if (epubChapterContent != null) {
            return epubChapterContent.getTitle();
        }
        return null;
    }

    @Override
    public final Object getChapterText(int i, Continuation<? super AutoReadTextItem> continuation) {
        // Unlike the title lookup, there is no range check here, so an index outside the list
        // fails in get.
        Object obj = this.book.getChaptersContents().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "");
        EpubChapterContent epubChapterContent = (EpubChapterContent) obj;
        // The item id is built from the index; for example, index 3 gives chapter-3.
        return new AutoReadTextItem("chapter-" + i, epubChapterContent.getTitle(), epubChapterContent.getContent());
    }

    @Override
    public final Object getChapterAudioData(int i, Continuation<? super List<AutoReadAudioItem>> continuation) {
        Object obj = this.book.getSpineManifestItems().get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "");
        List<EpubSmilItem> fetchSmils = this.book.fetchSmils((EpubManifestItem) obj);
        Iterable<EpubSmilItem> iterable = fetchSmils;
        Collection arrayList = new ArrayList();
        for (EpubSmilItem epubSmilItem : iterable) {
            AutoReadAudioItem audioClip = null;
            String href;
            EpubAudioItem audioItem = epubSmilItem.getAudioItem();
            // SMIL items without audio, or without an audio href, are dropped from the result.
            if (!(audioItem == null || (href = audioItem.getHref()) == null)) {
                String id = epubSmilItem.getId();
                String refId = epubSmilItem.getRefId();
                // Items that do have audio must carry a refId; a null one throws here and aborts
                // the whole chapter.
                Intrinsics.checkNotNull(refId);
                String text = epubSmilItem.getText();
                Number clipBegin = audioItem.getClipBegin();
                double d = 0.0d;
                // Missing clip bounds default to 0.0; for example, clipBegin 1.5 with no clipEnd
                // gives 1.5 and 0.0.
                double doubleValue = clipBegin != null ? clipBegin.doubleValue() : 0.0d;
                Number clipEnd = audioItem.getClipEnd();
                if (clipEnd != null) {
                    d = clipEnd.doubleValue();
                }
                audioClip = new AutoReadAudioItem(id, refId, text, href, doubleValue, d, audioItem.getMediaType());
            }
            if (audioClip != null) {
                arrayList.add(audioClip);
            }
        }
        // Kept clips stay in the order fetchSmils returned them.
        return (List) arrayList;
    }

    @Override
    public final EpubZipStream openAudioStream(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "");
        // Opens the audio for an href through the book's SMIL stream lookup.
        return this.book.fetchSmilStream(str);
    }
}
