/*
 * Display option constants paired with names. parse scans the constants in declaration order and
 * returns the first one whose optionName matches the given name through UtilsKt.equalsName, or
 * null when none matches.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.utils.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EpubDisplayOptionType {
    FIXED_LAYOUT("fixed-layout"),
    WITH_SPREADS("open-to-spread");

    /**
     * optionName is mutable through setOptionName and shared by every user of the constant, so
     * changing it changes what parse matches from then on.
     */
    private String optionName;

    EpubDisplayOptionType(String optionName) {
        this.optionName = optionName;
    }

    public final String getOptionName() {
        return this.optionName;
    }

    public final void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public static EpubDisplayOptionType parse(String name) {
            EpubDisplayOptionType epubDisplayOptionType;
            // A null name throws here instead of giving a null result.
            Intrinsics.checkNotNullParameter(name, "");
            EpubDisplayOptionType[] values = EpubDisplayOptionType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // Running past the last constant leaves null, which is the no-match result.
                    epubDisplayOptionType = null;
                    break;
                }
                epubDisplayOptionType = values[i];
                String optionName = epubDisplayOptionType.getOptionName();
                // A null optionName, which setOptionName allows, is skipped rather than compared.
                Boolean equalsName = optionName != null ? UtilsKt.equalsName(optionName, name) : null;
                if (equalsName == null || !equalsName.booleanValue()) {
                    i = i + 1;
                } else {
                    break;
                }
            }
            return epubDisplayOptionType;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
