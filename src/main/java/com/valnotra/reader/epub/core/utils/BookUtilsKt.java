/*
 * Compares the chapters currently loaded, which are the keys of a TreeMap of web-view configs,
 * with the book's manifest filtered by the filter flag. From this it tells whether reading has
 * reached the first or last chapter, and which manifest index comes next or before.
 */
package com.valnotra.reader.epub.core.utils;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubManifestItem;
import com.valnotra.reader.epub.core.EpubWebViewConfig;

import java.util.TreeMap;

import o.ParamChecks;
import o.TreeKeys;

public final class BookUtilsKt {
    public static final int NO_INDEX = -1;

    public static final boolean reachedStartOfBook(EpubBook epubBook, TreeMap<Integer, EpubWebViewConfig> treeMap, boolean filter) {
        ParamChecks.checkParam(epubBook,  "");
        ParamChecks.checkParam(treeMap,  "");
        // An empty loaded map never counts as the start; otherwise the first keys of the manifest
        // and the loaded map must match.
        return !treeMap.isEmpty() && ParamChecks.areEqual(epubBook.filteredManifestItems(filter).firstKey(), treeMap.firstKey());
    }

    public static final boolean reachedEndOfBook(EpubBook epubBook, TreeMap<Integer, EpubWebViewConfig> treeMap, boolean filter) {
        ParamChecks.checkParam(epubBook,  "");
        ParamChecks.checkParam(treeMap,  "");
        if (!treeMap.isEmpty()) {
            if (ParamChecks.areEqual(epubBook.filteredManifestItems(filter).lastKey(), treeMap.lastKey())) {
                return true;
            }
        }
        return false;
    }

    public static final int nextChapter(EpubBook epubBook, TreeMap<Integer, EpubWebViewConfig> treeMap, boolean filter) {
        ParamChecks.checkParam(epubBook,  "");
        ParamChecks.checkParam(treeMap,  "");
        // lastKey throws NoSuchElementException on an empty map, so at least one chapter must be
        // loaded.
        return TreeKeys.higherKey(epubBook.filteredManifestItems(filter), treeMap.lastKey());
    }

    public static final int nextChapterAfter(EpubBook epubBook, boolean filter, int chapterIndex) {
        ParamChecks.checkParam(epubBook,  "");
        return TreeKeys.higherKey(epubBook.filteredManifestItems(filter), chapterIndex);
    }

    public static final int previousChapter(EpubBook epubBook, TreeMap<Integer, EpubWebViewConfig> treeMap, boolean filter) {
        ParamChecks.checkParam(epubBook,  "");
        ParamChecks.checkParam(treeMap,  "");
        TreeMap<Integer, EpubManifestItem> manifestItems = epubBook.filteredManifestItems(filter);
        // If the first loaded key is 5, the nearest manifest index at or below 4 is returned;
        // otherwise 0, not NO_INDEX.
        int previousIndex = ((Number) treeMap.firstKey()).intValue() - 1;
        ParamChecks.checkParam(manifestItems,  "");
        // floorKey gives the greatest manifest key not above previousIndex; when the first loaded
        // key is 0, previousIndex is -1, floorKey is null and the result is 0.
        Integer lowerIndex = manifestItems.floorKey(Integer.valueOf(previousIndex));
        return lowerIndex != null ? lowerIndex.intValue() : 0;
    }
}
