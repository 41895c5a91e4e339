/*
 * Picks the configuration provider for a font. A font whose type reports custom() gets
 * EpubCustomBookFontConfigurationProvider; every other font gets
 * EpubAppBookFontConfigurationProvider. Access goes through the single static Companion.
 */
package com.valnotra.reader.epub.core.font;

import com.valnotra.reader.epub.core.EpubBookFont;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.findFocus;

public final class EpubBookFontConfigurationFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The argument is ignored; this constructor only delegates to the private one, and the
         * static Companion field calls it with null.
         */
        public Companion(findFocus defaultMarker) {
            this();
        }

        private Companion() {
        }

        public final EpubBookFontConfigurationProvider create(EpubBookFont bookFont) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(bookFont, "");
            return bookFont.getType().custom() ? new EpubCustomBookFontConfigurationProvider(bookFont) : new EpubAppBookFontConfigurationProvider(bookFont);
        }
    }
}
