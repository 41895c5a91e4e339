package com.valnotra.reader.epub.core.fixed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.valnotra.reader.epub.core.EpubBookSpreadType;

import o.UnsupportedTypeException;
import o.ColumnCount;

public final class EpubFixedColumnModeFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final EpubFixedColumnMode create(Context context, ColumnCount columnCount, EpubBookSpreadType epubBookSpreadType) {
            boolean isLandscape;
            ParameterChecks.check(context, "");
            ParameterChecks.check(columnCount, "");
            ParameterChecks.check(epubBookSpreadType, "");
            ParameterChecks.check(context, "");
            // 2 is Configuration.ORIENTATION_LANDSCAPE; anything else counts as portrait
            if (context.getResources().getConfiguration().orientation == 2) {
                isLandscape = true;
            } else {
                isLandscape = false;
            }
            // Only NONE and AUTO consult columnCount, and only in landscape; every spread type
            // yields FULL or HALF.
            switch (epubBookSpreadType) {
                case NONE:
                    // In landscape, ColumnCount.ONE gives FULL and any other count gives HALF;
                    // portrait is always FULL. AUTO below applies the same rule.
                    return isLandscape ? columnCount == ColumnCount.ONE ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                case LANDSCAPE:
                    return isLandscape ? EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                case PORTRAIT:
                    // PORTRAIT is the reverse of LANDSCAPE: HALF in portrait, FULL in landscape.
                    return isLandscape ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF;
                case BOTH:
                    return EpubFixedColumnMode.HALF;
                case AUTO:
                    return isLandscape ? columnCount == ColumnCount.ONE ? EpubFixedColumnMode.FULL : EpubFixedColumnMode.HALF : EpubFixedColumnMode.FULL;
                // A spread type not listed above throws instead of falling back to a default mode.
                default:
                    throw new UnsupportedTypeException();
            }
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
