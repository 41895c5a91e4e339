/*
 * Builds the spread descriptor for one fixed-layout page of an EpubBook. The placement comes from
 * the manifest item's properties, falling back to CENTER, and is paired with the requested column
 * mode. Three later checks then adjust it, in order, for the first page, the last spine page and
 * portrait orientation, so a later check can override an earlier one.
 */
package com.valnotra.reader.epub.core.fixed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubBookSpreadPlaceType;
import com.valnotra.reader.epub.core.EpubBookSpreadType;


public final class EpubFixedSpreadFactory {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        public final EpubFixedSpread create(Context context, EpubBook origEpubBook, int index, EpubFixedColumnMode columnMode, EpubBookSpreadType epubSpreadType) {
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(origEpubBook, "");
            Intrinsics.checkNotNullParameter(columnMode, "");
            Intrinsics.checkNotNullParameter(epubSpreadType, "");
            // index picks the manifest item whose properties are parsed; a null result, meaning no
            // placement was recognised, becomes CENTER.
            EpubBookSpreadPlaceType epubBookSpreadPlaceType = EpubBookSpreadPlaceType.Companion.parseFromProperties(origEpubBook.manifestItems().get(index).getProperties());
            if (epubBookSpreadPlaceType == null) {
                epubBookSpreadPlaceType = EpubBookSpreadPlaceType.CENTER;
            }
            EpubFixedSpread epubFixedSpread = new EpubFixedSpread(columnMode, epubBookSpreadPlaceType);
            // In HALF mode the first page, unless it is marked LEFT, is shown alone on the right
            // at full width; for example index 0 with CENTER becomes RIGHT and FULL.
            if (index == 0 && columnMode == EpubFixedColumnMode.HALF && epubBookSpreadPlaceType != EpubBookSpreadPlaceType.LEFT) {
                epubFixedSpread.setSpreadPlaceType(EpubBookSpreadPlaceType.RIGHT);
                epubFixedSpread.setColumnMode(EpubFixedColumnMode.FULL);
            }
            // Tests the placement parsed from properties, not a RIGHT that may have been set
            // above, and only widens the column mode.
            if (index == origEpubBook.getSpineManifestItems().size() - 1 && columnMode == EpubFixedColumnMode.HALF && (epubBookSpreadPlaceType == EpubBookSpreadPlaceType.LEFT || epubBookSpreadPlaceType == EpubBookSpreadPlaceType.RIGHT)) {
                epubFixedSpread.setColumnMode(EpubFixedColumnMode.FULL);
            }
            Intrinsics.checkNotNullParameter(context, "");
            int orientation = context.getResources().getConfiguration().orientation;
            // Outside landscape, for spread types NONE and AUTO, placement is forced back to
            // CENTER while column mode is kept; because this runs last it also overrides the RIGHT
            // set for the first page.
            if (orientation != Configuration.ORIENTATION_LANDSCAPE && (epubSpreadType == EpubBookSpreadType.NONE || epubSpreadType == EpubBookSpreadType.AUTO)) {
                epubFixedSpread.setSpreadPlaceType(EpubBookSpreadPlaceType.CENTER);
            }
            return epubFixedSpread;
        }
    }
}
