/*
 * Computes right-to-left paged positions in pixels, using a fixed display width as the page size.
 * Progress is measured from the right-most scroll position, so a view scrolled fully to its
 * maximum reads as 0.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.TreeMap;


public final class PageViewRtlRestorePositionStrategy implements PageViewRestorePositionStrategy {
    private final int displayWidth;

    public PageViewRtlRestorePositionStrategy(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    @Override
    public final EpubPosition lastPosition(int chapterIndex, double progress) {
        return new EpubPosition(chapterIndex, progress);
    }

    @Override
    public final int shiftForStoredChapterIfExists(EpubWebViewConfig epubWebViewConfig, double storedPosition, double storedOffset) {
        Intrinsics.checkNotNullParameter(epubWebViewConfig, "");
        // A stored position of zero or less means there is nothing to restore, so the shift is 0.
        if (storedPosition <= 0.0d) {
            return 0;
        }
        // Rounds the content width and the stored offset each up to whole pages, then subtracts.
        // For example, display width 1000, content 3500 and offset 1200 give 4000 - 2000 = 2000.
        return (((int) Math.ceil(epubWebViewConfig.getContentSize().getWidth() / ((double) this.displayWidth))) * this.displayWidth) - (this.displayWidth * ((int) Math.ceil(storedOffset / ((double) this.displayWidth))));
    }

    @Override
    public final double findPositionForCurrentChapter(int chapterIndex, TreeMap<Integer, EpubWebViewConfig> treeMap) {
        Intrinsics.checkNotNullParameter(treeMap, "");
        EpubWebViewConfig epubWebViewConfig = treeMap.get(Integer.valueOf(chapterIndex));
        if (epubWebViewConfig == null) {
            return 0.0d;
        }
        double width = epubWebViewConfig.getContentSize().getWidth() - ((double) epubWebViewConfig.getWebView().getWidth());
        // Distance left of the right-most scroll. For example, content 3000, view 1000 and scrollX
        // 500 give 1500, returned as 0.5. A zero or negative distance, or an unknown chapter,
        // yields 0.
        double scrollX = width - ((double) epubWebViewConfig.getWebView().getScrollX());
        return scrollX > 0.0d ? scrollX / epubWebViewConfig.getContentSize().getWidth() : 0.0d;
    }
}
