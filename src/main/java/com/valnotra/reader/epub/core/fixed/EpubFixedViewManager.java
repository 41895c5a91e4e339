/*
 * Extends EpubViewManager with two operations: add a chapter view built from
 * EpubFixedChapterProperties, and show a book at a position while reporting later changes to a
 * listener. The nested DefaultImpls class holds static bridge methods, each taking the manager as
 * its first argument. Each one runs Kotlin's non-null check on its object parameters, where it has
 * any, and then forwards the same arguments to the matching EpubViewManager.DefaultImpls method.
 * As a result, an implementation of this interface gets the base default behaviour unless it
 * overrides it. InitializationAction lists three initialization states.
 */
package com.valnotra.reader.epub.core.fixed;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubChapterAnchor;
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener;
import com.valnotra.reader.epub.core.EpubPosition;
import com.valnotra.reader.epub.core.EpubPositionStep;
import com.valnotra.reader.epub.core.EpubPositionWithOffset;
import com.valnotra.reader.epub.core.EpubViewManager;
import com.valnotra.reader.epub.core.EpubWebView;

import kotlin.jvm.internal.Intrinsics;

public interface EpubFixedViewManager extends EpubViewManager {

    /**
     * The three states are NOT_LOADED, INIT and DEFAULT; no code in this interface reads them.
     */
    public enum InitializationAction {
        NOT_LOADED,
        INIT,
        DEFAULT
    }

    /**
     * Returns the EpubWebView for the chapter described by the given properties.
     */
    EpubWebView addChapter(EpubFixedChapterProperties epubFixedChapterProperties);

    /**
     * Takes the book, the position to show and the listener that receives position changes.
     */
    void showContent(EpubBook epubBook, EpubPosition epubPosition, EpubOnPositionChangeListener epubOnPositionChangeListener);

    /**
     * Static bridges to EpubViewManager.DefaultImpls; none of them adds behaviour beyond the
     * parameter checks.
     */
    public static final class DefaultImpls {
        public static void onAnchorPositionReceived(EpubFixedViewManager epubFixedViewManager, EpubPosition epubPosition) {
            // Fails at once when epubPosition is null, with an empty message, before the base
            // method is reached; the manager argument itself is not checked.
            Intrinsics.checkNotNullParameter(epubPosition, "");
            EpubViewManager.DefaultImpls.onAnchorPositionReceived(epubFixedViewManager, epubPosition);
        }

        /**
         * There is no check here because the only extra argument is a primitive int; the base
         * method's result is returned unchanged, as is the result of onParentShiftByY.
         */
        public static int onParentShiftByX(EpubFixedViewManager epubFixedViewManager, int i) {
            return EpubViewManager.DefaultImpls.onParentShiftByX(epubFixedViewManager, i);
        }

        public static int onParentShiftByY(EpubFixedViewManager epubFixedViewManager, int i) {
            return EpubViewManager.DefaultImpls.onParentShiftByY(epubFixedViewManager, i);
        }

        public static void onPositionByOffsetReceived(EpubFixedViewManager epubFixedViewManager, EpubPosition epubPosition) {
            Intrinsics.checkNotNullParameter(epubPosition, "");
            EpubViewManager.DefaultImpls.onPositionByOffsetReceived(epubFixedViewManager, epubPosition);
        }

        /**
         * The three onPositionChanged overloads differ only in how the position detail is given:
         * as a chapter anchor, as a position with offset, or as an Integer array.
         */
        public static void onPositionChanged(EpubFixedViewManager epubFixedViewManager, EpubPosition epubPosition, EpubChapterAnchor epubChapterAnchor) {
            Intrinsics.checkNotNullParameter(epubPosition, "");
            Intrinsics.checkNotNullParameter(epubChapterAnchor, "");
            EpubViewManager.DefaultImpls.onPositionChanged(epubFixedViewManager, epubPosition, epubChapterAnchor);
        }

        public static void onPositionChanged(EpubFixedViewManager epubFixedViewManager, EpubPosition epubPosition, EpubPositionWithOffset epubPositionWithOffset) {
            Intrinsics.checkNotNullParameter(epubPosition, "");
            Intrinsics.checkNotNullParameter(epubPositionWithOffset, "");
            EpubViewManager.DefaultImpls.onPositionChanged(epubFixedViewManager, epubPosition, epubPositionWithOffset);
        }

        public static void onPositionChanged(EpubFixedViewManager epubFixedViewManager, EpubPosition epubPosition, Integer[] numArr) {
            Intrinsics.checkNotNullParameter(epubPosition, "");
            Intrinsics.checkNotNullParameter(numArr, "");
            EpubViewManager.DefaultImpls.onPositionChanged(epubFixedViewManager, epubPosition, numArr);
        }

        public static void onPositionStepChanged(EpubFixedViewManager epubFixedViewManager, int i, EpubPositionStep epubPositionStep) {
            Intrinsics.checkNotNullParameter(epubPositionStep, "");
            EpubViewManager.DefaultImpls.onPositionStepChanged(epubFixedViewManager, i, epubPositionStep);
        }
    }
}
