/*
 * Chooses the paged-view restore strategy by reading direction. It is exposed both through the
 * Companion instance and through a static create that forwards to it.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


public final class PageViewRestorePositionStrategyFactory {
    public static final Companion Companion = new Companion(null);

    /**
     * The companion's create as a static member, the form Kotlin callers name it in.
     */
    public static PageViewRestorePositionStrategy create(EpubReaderState readerState, int displayWidth) {
        return Companion.create(readerState, displayWidth);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public final PageViewRestorePositionStrategy create(EpubReaderState readerState, int displayWidth) {
            // readerState must be non-null; this check throws before the direction is read.
            Intrinsics.checkNotNullParameter(readerState, "");
            // Right-to-left books get the RTL strategy and every other state gets the LTR one,
            // with displayWidth passed unchanged to either.
            if (readerState.isRtlDirection()) {
                return new PageViewRtlRestorePositionStrategy(displayWidth);
            }
            return new PageViewLtrRestorePositionStrategy(displayWidth);
        }
    }
}
