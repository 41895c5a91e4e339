/*
 * Picks whether a fixed-layout EPUB page takes the full screen or half of it, from the device's
 * current orientation, the requested column mode and the book's spread type. The single create
 * method reads the orientation once, then branches on spread type to return FULL or HALF.
 */
package com.valnotra.reader.epub.core.fixed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;

import com.valnotra.reader.epub.core.EpubBookSpreadType;
import com.valnotra.reader.epub.core.EpubColumnMode;

import kotlin.NoWhenBranchMatchedException;

public final class EpubFixedColumnModeFactory {
    /**
     * Shared instance through which callers reach create.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The null checks run first, so a null argument throws before the configuration is read.
         */
        public final EpubFixedColumnMode create(Context context, EpubColumnMode columnCount, EpubBookSpreadType epubBookSpreadType) {
            boolean isLandscape;
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(columnCount, "");
            Intrinsics.checkNotNullParameter(epubBookSpreadType, "");
            Intrinsics.checkNotNullParameter(context, "");
            // Anything other than landscape counts as portrait
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            } else {
                isLandscape = false;
            }
            switch (epubBookSpreadType) {
                case NONE:
                    // In landscape, EpubColumnMode.ONE gives FULL and any other count gives HALF;
                    // portrait is always FULL. AUTO below applies the same rule.
                    return isLandscape ? columnCount == EpubColumnMode.ONE ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                case LANDSCAPE:
                    // A landscape spread is split only in landscape, e.g. a rotated device shows
                    // HALF.
                    return isLandscape ? EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                case PORTRAIT:
                    // The portrait rule is the inverse of the one above, so a portrait device gets
                    // HALF.
                    return isLandscape ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF;
                case BOTH:
                    // Splits in either orientation and ignores columnCount.
                    return EpubFixedColumnMode.HALF;
                case AUTO:
                    return isLandscape ? columnCount == EpubColumnMode.ONE ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Built once by the static field and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
