/*
 * Holds a PDF reader's per-document state: bookmark and highlight lists in public mutable fields,
 * next to eight display settings. The public constructor passes null lists to the private one, and
 * the private one sets both lists to null whatever it is given, so callers assign them afterwards.
 * isSinglePageRtl and isDualPageLandscape combine several settings into layout decisions, and
 * toString, hashCode and equals cover all ten fields.
 */
package o;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reader state holding annotations and display settings.
 */
public final class AnimatedVectorDrawableCompat {
    /**
     * Null until assigned; hashCode and toString accept null here, while equals passes the raw
     * field to accessgetBookshelfViewModel.onTransact.
     */
    public ArrayList<Animatable2CompatAnimationCallback> bookmarks;
    public ArrayList<onDisappear> highlights;
    /**
     * hashCode calls hashCode directly on every setting except viewDirection, so those must be
     * non-null before a hash is taken or a NullPointerException follows.
     */
    public dispatchAnimationsFinished themeConfiguration;
    public suppressLayout viewMode;
    public setChildImportantForAccessibilityInternal columnMode;
    public AnimatedVectorDrawableCompatAnimatedVectorDrawableCompatState volumeKeysMode;
    public setScrollingTouchSlop viewDirection;
    public setPreserveFocusAfterLayout orientationMode;
    public setChildDrawingOrderCallback animationMode;
    public com.valnotra.common.model.TapZones tapZones;

    private AnimatedVectorDrawableCompat(ArrayList<Animatable2CompatAnimationCallback> bookmarks,
            ArrayList<onDisappear> highlights, dispatchAnimationsFinished themeConfiguration,
            suppressLayout viewMode, setChildImportantForAccessibilityInternal columnMode,
            AnimatedVectorDrawableCompatAnimatedVectorDrawableCompatState volumeKeysMode,
            setScrollingTouchSlop viewDirection, setPreserveFocusAfterLayout orientationMode,
            setChildDrawingOrderCallback animationMode, com.valnotra.common.model.TapZones tapZones) {
        // Annotations always start empty; they are filled in later.
        this.bookmarks = null;
        this.highlights = null;
        this.themeConfiguration = themeConfiguration;
        this.viewMode = viewMode;
        this.columnMode = columnMode;
        this.volumeKeysMode = volumeKeysMode;
        this.viewDirection = viewDirection;
        this.orientationMode = orientationMode;
        this.animationMode = animationMode;
        this.tapZones = tapZones;
    }

    public AnimatedVectorDrawableCompat(dispatchAnimationsFinished themeConfiguration, suppressLayout viewMode,
            setChildImportantForAccessibilityInternal columnMode,
            AnimatedVectorDrawableCompatAnimatedVectorDrawableCompatState volumeKeysMode,
            setScrollingTouchSlop viewDirection, setPreserveFocusAfterLayout orientationMode,
            setChildDrawingOrderCallback animationMode, com.valnotra.common.model.TapZones tapZones) {
        // Passes null for both annotation lists; the private constructor discards those two
        // arguments in any case.
        this(null, null, themeConfiguration, viewMode, columnMode, volumeKeysMode, viewDirection, orientationMode,
                animationMode, tapZones);
    }

    public final boolean isSinglePageRtl() {
        // Both conditions are needed: PAGE with LTR, or RTL in another view mode, returns false.
        return viewMode == suppressLayout.PAGE && viewDirection == setScrollingTouchSlop.RTL;
    }

    /**
     * True only for page view with two columns while the device is in landscape; the 2 is
     * Configuration.ORIENTATION_LANDSCAPE, read from the Context on each call, so rotating the
     * device changes the answer without touching this state. Portrait (1) with PAGE and TWO
     * returns false.
     */
    public final boolean isDualPageLandscape(Context context) {
        boolean isTwoColumn = columnMode == setChildImportantForAccessibilityInternal.TWO;
        boolean isPageMode = viewMode == suppressLayout.PAGE;
        return isPageMode && isTwoColumn && context.getResources()
            .getConfiguration().orientation == 2;
    }

    @Override
    public final String toString() {
        // The label reads PdfReaderState rather than this class's name; the lists print as null
        // until assigned.
        return new StringBuilder("PdfReaderState(bookmarks=").append(bookmarks).append(", highlights=").append(highlights)
                .append(", themeConfiguration=").append(themeConfiguration).append(", viewMode=").append(viewMode)
                .append(", columnMode=").append(columnMode).append(", volumeKeysMode=").append(volumeKeysMode)
                .append(", viewDirection=").append(viewDirection).append(", orientationMode=").append(orientationMode)
                .append(", animationMode=").append(animationMode).append(", tapZones=").append(tapZones).append(")")
                .toString();
    }

    @Override
    public final int hashCode() {
        int bookmarksHash = bookmarks == null ? 0 : bookmarks.hashCode();
        int highlightsHash = highlights == null ? 0 : highlights.hashCode();
        // Standard 31-multiplier chain in field order; a null list or null viewDirection
        // contributes 0, and int overflow simply wraps.
        return ((((((((bookmarksHash * 31 + highlightsHash) * 31 + themeConfiguration.hashCode()) * 31
                + viewMode.hashCode()) * 31 + columnMode.hashCode()) * 31 + volumeKeysMode.hashCode()) * 31
                + (viewDirection != null ? viewDirection.hashCode() : 0)) * 31 + orientationMode.hashCode()) * 31
                + animationMode.hashCode()) * 31 + tapZones.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatedVectorDrawableCompat)) {
            return false;
        }
        AnimatedVectorDrawableCompat other = (AnimatedVectorDrawableCompat) obj;
        // The lists and themeConfiguration go through accessgetBookshelfViewModel.onTransact,
        // which receives the raw fields, nulls included.
        if (!accessgetBookshelfViewModel.onTransact(bookmarks, other.bookmarks)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(highlights, other.highlights)) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(themeConfiguration, other.themeConfiguration)) {
            return false;
        }
        // The settings are compared by reference, so two states match only when they hold the very
        // same setting objects, as enum constants are.
        if (viewMode != other.viewMode) {
            return false;
        }
        if (columnMode != other.columnMode) {
            return false;
        }
        if (volumeKeysMode != other.volumeKeysMode) {
            return false;
        }
        if (viewDirection != other.viewDirection) {
            return false;
        }
        if (orientationMode != other.orientationMode) {
            return false;
        }
        if (animationMode != other.animationMode) {
            return false;
        }
        // tapZones is compared last, after every identity check has passed.
        return accessgetBookshelfViewModel.onTransact(tapZones, other.tapZones);
    }
}
