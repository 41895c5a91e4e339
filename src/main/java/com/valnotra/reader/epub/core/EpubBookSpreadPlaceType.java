/*
 * Maps EPUB spread-placement property tokens to a page position. parseFromProperties splits the
 * properties string with parseSpreadProperties and checks the tokens against each constant's
 * originalName, where both the plain and the "rendition:" spelling count. Only CENTER, LEFT and
 * RIGHT are ever returned; the _WITH_ALIAS constants exist only to hold the second spelling.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.SpreadUtilsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EpubBookSpreadPlaceType {
    CENTER("page-spread-none"),
    CENTER_WITH_ALIAS("rendition:page-spread-center"),
    LEFT("page-spread-left"),
    LEFT_WITH_ALIAS("rendition:page-spread-left"),
    RIGHT("page-spread-right"),
    RIGHT_WITH_ALIAS("rendition:page-spread-right");

    private final String originalName;

    EpubBookSpreadPlaceType(String originalName) {
        this.originalName = originalName;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public final EpubBookSpreadPlaceType parseFromProperties(String propertiesString) {
            List<String> list = SpreadUtilsKt.parseSpreadProperties(propertiesString);

            if (list == null) {
                return null;
            } else if (list.contains(CENTER.originalName) || list.contains(CENTER_WITH_ALIAS.originalName)) {
                return CENTER;
            } else if (list.contains(LEFT.originalName) || list.contains(LEFT_WITH_ALIAS.originalName)) {
                return LEFT;
            } else if (list.contains(RIGHT.originalName) || list.contains(RIGHT_WITH_ALIAS.originalName)) {
                return RIGHT;
            } else {
                return null;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
