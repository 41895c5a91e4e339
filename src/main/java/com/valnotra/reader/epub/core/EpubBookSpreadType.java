/*
 * Parses EPUB spread settings into one of five values. parseFromString needs the whole string to
 * equal an originalName exactly, and compares through the null-safe Intrinsics.areEqual, so a null
 * input gives null. parseFromProperties instead splits a properties string into tokens and returns
 * the first constant, in declaration order, whose name appears among them.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.SpreadUtilsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EpubBookSpreadType {
    NONE("none"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    BOTH("both"),
    AUTO("auto");

    private final String originalName;

    EpubBookSpreadType(String originalName) {
        this.originalName = originalName;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public static EpubBookSpreadType parseFromString(String orientationString) {
            // The match is case and whitespace sensitive: "landscape" gives LANDSCAPE, while
            // "Landscape" or " landscape" falls through to null.
            if (Intrinsics.areEqual(orientationString, NONE.originalName)) {
                return NONE;
            } else if (Intrinsics.areEqual(orientationString, LANDSCAPE.originalName)) {
                return LANDSCAPE;
            } else if (Intrinsics.areEqual(orientationString, PORTRAIT.originalName)) {
                return PORTRAIT;
            } else if (Intrinsics.areEqual(orientationString, BOTH.originalName)) {
                return BOTH;
            } else if (Intrinsics.areEqual(orientationString, AUTO.originalName)) {
                return AUTO;
            } else {
                return null;
            }
        }

        public static EpubBookSpreadType parseFromProperties(String propertiesString) {
            List<String> list = SpreadUtilsKt.parseSpreadProperties(propertiesString);

            // A null token list gives null. For tokens ["auto", "portrait"] the result is
            // PORTRAIT, because PORTRAIT is tested before AUTO regardless of token order.
            if (list == null) {
                return null;
            } else if (list.contains(NONE.originalName)) {
                return NONE;
            } else if (list.contains(LANDSCAPE.originalName)) {
                return LANDSCAPE;
            } else if (list.contains(PORTRAIT.originalName)) {
                return PORTRAIT;
            } else if (list.contains(BOTH.originalName)) {
                return BOTH;
            } else if (list.contains(AUTO.originalName)) {
                return AUTO;
            } else {
                return null;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
