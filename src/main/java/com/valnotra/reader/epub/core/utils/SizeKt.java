package com.valnotra.reader.epub.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.valnotra.reader.epub.core.EpubReaderState;

import o.ReaderContainers;

public final class SizeKt {
    public static final DisplayMetrics displayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics;
    }

    public static final int usableDisplayWidth(View view, EpubReaderState epubReaderState) {
        // Measures the page container in page mode and the scroll container otherwise. Before
        // layout the width is 0.
        return (epubReaderState.isPageMode() ? ReaderContainers.pageContainer(view) : ReaderContainers.scrollContainer(view)).getWidth();
    }

    public static final double usableDisplayWidthWithZoom(View view, EpubReaderState epubReaderState) {
        // Width in content units at the current zoom: 1080 px at scale factor 1.5 gives 720.0.
        return ((double) usableDisplayWidth(view, epubReaderState)) / epubReaderState.getZoom().getScaleFactor();
    }

    public static final double contentWidthWithZoom(View view, EpubReaderState epubReaderState) {
        Context context = view.getContext();
        // Two-column mode splits that width evenly, so 720.0 becomes 360.0 per column.
        return epubReaderState.isTwoColumnMode(context) ? usableDisplayWidthWithZoom(view, epubReaderState) / 2.0d : usableDisplayWidthWithZoom(view, epubReaderState);
    }

    public static final int usableDisplayHeight(View view, EpubReaderState epubReaderState) {
        return (epubReaderState.isPageMode() ? ReaderContainers.pageContainer(view) : ReaderContainers.scrollContainer(view)).getHeight();
    }

    public static final double usableDisplayHeightWithZoom(View view, EpubReaderState epubReaderState) {
        return ((double) usableDisplayHeight(view, epubReaderState)) / epubReaderState.getZoom().getScaleFactor();
    }
}
