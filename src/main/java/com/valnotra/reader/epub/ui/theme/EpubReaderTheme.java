/*
 * Chooses the reader theme for EPUB content. The shared ReaderTheme factory is tried first, and
 * only when it returns null does this fall back to a Custom theme for the CUSTOM type, or to
 * ReaderTheme.White for any other type. Custom picks dark or light from the lightness of the
 * background colour and keeps the given colours in its ThemeConfiguration.
 */
package com.valnotra.reader.epub.ui.theme;

import android.content.Context;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.utils.ReaderTheme;

import app.ColorHelpers;
import com.valnotra.common.model.theme.SystemThemeType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.ThemeConfiguration;

public abstract class EpubReaderTheme extends ReaderTheme {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;

    private EpubReaderTheme() {
    }

    public EpubReaderTheme(DefaultConstructorMarker constructorMarker) {
        this();
    }

    /**
     * Static entry point that forwards to Companion.from.
     */
    public static ReaderTheme from(Context context, com.valnotra.common.model.ReaderTheme themeType, ReaderThemeColors readerThemeColors) {
        return Companion.from(context, themeType, readerThemeColors);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ReaderTheme from(Context context, com.valnotra.common.model.ReaderTheme themeType, ReaderThemeColors readerThemeColors) {
            Boolean bool;
            Intrinsics.checkNotNullParameter(context, "");
            // A non-null result from the shared factory always wins, so CUSTOM reaches the branch
            // below only when that factory returns null for it.
            ReaderTheme theme = ReaderTheme.Companion.from(context, themeType, readerThemeColors);
            if (theme != null) {
                return theme;
            }
            if (themeType == com.valnotra.common.model.ReaderTheme.CUSTOM) {
                return new Custom(readerThemeColors);
            }
            // Without colours the high-contrast flag stays null rather than false when handed to
            // White.
            if (readerThemeColors != null) {
                bool = readerThemeColors.getHighContrastColor();
            } else {
                bool = null;
            }
            return new ReaderTheme.White(context, bool);
        }
    }

    public static final class Custom extends ReaderTheme {
        public static final int $stable = 8;
        private final ThemeConfiguration themeConfiguration;

        public Custom(ReaderThemeColors readerThemeColors) {
            Boolean bool;
                        // Dark means the background is not light; with null colours the flag stays
                        // null.
                        if (readerThemeColors != null) {
                bool = !ColorHelpers.isLight(readerThemeColors.getBackgroundColor());
            } else {
                bool = null;
            }
            // A light background gives false and therefore LIGHT, and a dark one gives DARK. Null
            // colours also give LIGHT, with null stored as the colours.
            this.themeConfiguration = new ThemeConfiguration(bool != null && bool.booleanValue() ? SystemThemeType.DARK : SystemThemeType.LIGHT, com.valnotra.common.model.ReaderTheme.CUSTOM, readerThemeColors);
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }
}
