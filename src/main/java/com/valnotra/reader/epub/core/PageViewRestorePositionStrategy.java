/*
 * Contract for paged-view position restore: wrap a chapter and progress, read the current
 * chapter's scroll fraction, and compute a restore shift.
 */
package com.valnotra.reader.epub.core;

import java.util.TreeMap;

public interface PageViewRestorePositionStrategy {
    EpubPosition lastPosition(int chapterIndex, double progress);

    double findPositionForCurrentChapter(int chapterIndex, TreeMap<Integer, EpubWebViewConfig> treeMap);

    int shiftForStoredChapterIfExists(EpubWebViewConfig epubWebViewConfig, double storedPosition, double storedOffset);
}
