/*
 * Moves a highlight coordinate from web-content space into screen space, with separate rules for
 * reflowable and fixed layouts; only the x conversion reads the screen width.
 */
package com.valnotra.reader.epub.core.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

import com.valnotra.reader.epub.core.EpubBookLayoutType;

import kotlin.NoWhenBranchMatchedException;

public final class HighlightKt
{
    public static final double formatCoordinateX(Context context, EpubBookLayoutType epubBookLayoutType, int maxContentWidth, double currentCoordinate, int currentXPosition) {
        Intrinsics.checkNotNullParameter(context,  "");
        Intrinsics.checkNotNullParameter(epubBookLayoutType,  "");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        switch (epubBookLayoutType) {
            case REFLOWABLE:
                // Coordinates not past the screen width come back unchanged. Example: width 1080,
                // maxContentWidth 2200, coordinate 2500: 2200/1080 rounds to 2, so 2160 is
                // subtracted, giving 340.
                if (currentCoordinate > displayMetrics.widthPixels) {
                    currentCoordinate -= Math.rint((double) maxContentWidth / displayMetrics.widthPixels) * displayMetrics.widthPixels;
                }
                break;
            case FIXED:
                if (currentCoordinate > displayMetrics.widthPixels) {
                    // Integer division: width 1080 and currentXPosition 1001 give 39.
                    int horizontalOffset = (displayMetrics.widthPixels - currentXPosition) / 2;
                    currentCoordinate = currentCoordinate - Math.rint((double) maxContentWidth / displayMetrics.widthPixels) * displayMetrics.widthPixels + horizontalOffset;
                }
                break;
            default:
                // Any layout type outside the two cases fails here; a null type is rejected by the
                // earlier check.
                throw new NoWhenBranchMatchedException();
        }

        return currentCoordinate;
    }

    public static final double formatCoordinateY(Context context, EpubBookLayoutType epubBookLayoutType, int maxContentHeight, double currentCoordinate, int currentYPosition) {
        Intrinsics.checkNotNullParameter(context,  "");
        Intrinsics.checkNotNullParameter(epubBookLayoutType,  "");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        switch (epubBookLayoutType) {
            case REFLOWABLE:
                // Reflowable y ignores currentYPosition and only subtracts the content height.
                return currentCoordinate - maxContentHeight;
            case FIXED:
                // The halved gap uses integer division before widening: 1000 minus 801 gives 199,
                // so 99 is added.
                return currentCoordinate + (maxContentHeight - currentYPosition) / 2;
            default:
                throw new NoWhenBranchMatchedException();

        }

    }
}
