package com.valnotra.reader.epub.ui.theme;

import android.content.Context;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.utils.ReaderTheme;

import shared.ColorUtils;
import shared.ConstructorMarker;
import shared.NullChecks;
import shared.ThemeConfiguration;
import shared.ThemeType;
import shared.ThemeVariants;

public abstract class EpubReaderTheme extends ReaderTheme {
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    public static final int $stable = 8;

    private EpubReaderTheme() {
    }

    public EpubReaderTheme(ConstructorMarker constructorMarker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The shared ReaderTheme lookup wins whenever it returns a theme. Only a null result falls
         * through to CUSTOM or, for every other type, White. White gets the high-contrast flag, or
         * null when no colors are given.
         */
        public final ReaderTheme from(Context context, ThemeType themeType, ReaderThemeColors readerThemeColors) {
            Boolean bool;
            NullChecks.checkNotNullParameter(context, "");
            ReaderTheme theme = ReaderTheme.Companion.from(context, themeType, readerThemeColors);
            if (theme != null) {
                return theme;
            }
            if (themeType == ThemeType.CUSTOM) {
                return new Custom(readerThemeColors);
            }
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

        /**
         * The default variant is dark only when the background color is dark. Null colors give the
         * light default, and the colors are still stored as given.
         */
        public Custom(ReaderThemeColors readerThemeColors) {
            Boolean bool;
            ThemeVariants.Companion companion = ThemeVariants.Companion;
            if (readerThemeColors != null) {
                bool = ColorUtils.isDarkColor(readerThemeColors.getBackgroundColor());
            } else {
                bool = null;
            }
            this.themeConfiguration = new ThemeConfiguration(companion.getDefault(bool != null ? bool.booleanValue() : false), ThemeType.CUSTOM, readerThemeColors);
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }
}
