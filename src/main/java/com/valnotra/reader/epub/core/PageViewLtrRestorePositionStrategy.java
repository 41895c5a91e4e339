/*
 * Computes restore positions for left-to-right paging from horizontal scroll offsets and
 * page-sized steps of displayWidth.
 */
package com.valnotra.reader.epub.core;

import java.util.TreeMap;

import kotlin.math.MathKt;

public final class PageViewLtrRestorePositionStrategy implements PageViewRestorePositionStrategy {

    private final int displayWidth;

    public PageViewLtrRestorePositionStrategy(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    @Override
    public final EpubPosition lastPosition(int currentWebViewChapterIndex, double accumulatedChapterWidth) {
        // The chapter index and accumulated width are passed through unchanged.
        return new EpubPosition(currentWebViewChapterIndex, accumulatedChapterWidth);
    }

    @Override
    public final int shiftForStoredChapterIfExists(EpubWebViewConfig epubWebViewConfig, double storedChapterWidth,
            double webViewChapterWidth) {
        // Only a positive stored width yields a shift. The shift is the web view chapter width
        // rounded down to whole pages: 2500 with a display of 1080 gives floor(2.31) = 2 pages, or
        // 2160.
        if (storedChapterWidth > 0.0) {
            double widthRatio = webViewChapterWidth / displayWidth;
            int shiftInPages = MathKt.roundToInt(Math.floor(widthRatio));
            return shiftInPages * displayWidth;
        } else {
            return 0;
        }
    }

    @Override
    public final double findPositionForCurrentChapter(int positionStep, TreeMap<Integer, EpubWebViewConfig> chapters) {
        double defaultValue = 0.0;
        EpubWebViewConfig config = chapters.get(positionStep);
        if (config == null) return defaultValue;
        double position;
        // The position is scrollX divided by content width; it is 0.0 when the chapter is not in
        // the map or either value is not positive.
        if (config.getWebView().getScrollX() > 0 && config.getContentSize().getWidth() > 0.0) {
            position = config.getWebView().getScrollX() / config.getContentSize().getWidth();
        } else {
            position = defaultValue;
        }
        return position;
    }
}
