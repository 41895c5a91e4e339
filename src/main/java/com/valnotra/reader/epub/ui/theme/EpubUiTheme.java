/*
 * Turns a saved reader theme choice into a UiTheme, and a UiTheme into an EpubTheme.
 * Companion.fromAppTheme picks a preset for each ReaderTheme and gives presets only the
 * highContrastColor of the optional ThemeColors, while CUSTOM keeps the whole ThemeColors. Custom
 * works out a SystemTheme from the darkness of its background color when it is built. toEpubTheme
 * then copies system theme, reader theme and colors into an EpubTheme.
 */
package com.valnotra.reader.epub.ui.theme;

import android.content.Context;

import com.valnotra.reader.epub.core.EpubTheme;
import com.valnotra.reader.ui.common.utils.UiTheme;

import o.ConstructorMarker;
import o.ParamChecks;
import o.ReaderTheme;
import o.SystemTheme;
import o.ThemeColorUtils;
import o.ThemeColors;

public abstract class EpubUiTheme extends UiTheme {
    public static final Companion Companion = new Companion(null);

    private EpubUiTheme() {
    }

    public EpubUiTheme(ConstructorMarker marker) {
        this();
    }

    /**
     * systemTheme is set only in the constructor and in setSystemTheme; setThemeColors leaves it
     * as it was, so a colour change that flips background darkness needs setSystemTheme too.
     */
    public static final class Custom extends UiTheme {
        private ThemeColors themeColors;
        private final ReaderTheme readerTheme;
        private SystemTheme systemTheme;

        public Custom(ThemeColors themeColors) {
            this.themeColors = themeColors;
            ThemeColors themeColors2 = getThemeColors();
            // Null colours leave this null, which falls back to false and so to
            // fromDarkMode(false).
            Boolean isDarkBackground = null;
            if (themeColors2 != null) {
                isDarkBackground = ThemeColorUtils.isDarkColor(themeColors2.backgroundColor);
            }
            this.systemTheme = SystemTheme.Companion.fromDarkMode(isDarkBackground != null ? isDarkBackground : false);
            this.readerTheme = ReaderTheme.CUSTOM;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return themeColors;
        }

        public final void setThemeColors(ThemeColors themeColors) {
            this.themeColors = themeColors;
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return systemTheme;
        }

        public final void setSystemTheme(SystemTheme systemTheme) {
            ParamChecks.checkParam(systemTheme,  "");
            this.systemTheme = systemTheme;
        }

        @Override
        public final ReaderTheme getReaderTheme() {
            return readerTheme;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final UiTheme fromAppTheme(Context context, ReaderTheme readerTheme, ThemeColors themeColors) {
            ParamChecks.checkParam(context,  "");
            // A switch on a null enum would throw NullPointerException, so null gets the White
            // preset here, as the default branch does.
            if (readerTheme == null) {
                return new UiTheme.White(context, themeColors != null ? themeColors.highContrastColor : null);
            }
            switch (readerTheme) {
                case WHITE:
                    return new UiTheme.White(context, themeColors != null ? themeColors.highContrastColor : null);
                case SEPIA:
                    return new UiTheme.Sepia(context, themeColors != null ? themeColors.highContrastColor : null);
                case BLACK:
                    return new UiTheme.Black(context, themeColors != null ? themeColors.highContrastColor : null);
                case GRAY:
                    return new UiTheme.Gray(context, themeColors != null ? themeColors.highContrastColor : null);
                case LIGHT_GRAY:
                    return new UiTheme.LightGray(context, themeColors != null ? themeColors.highContrastColor : null);
                case CUSTOM:
                    // Custom receives the full ThemeColors, which may be null; no preset sees more
                    // than highContrastColor.
                    return new Custom(themeColors);
                default:
                    return new UiTheme.White(context, themeColors != null ? themeColors.highContrastColor : null);
            }
        }

        public final EpubTheme toEpubTheme(UiTheme uiTheme) {
            ParamChecks.checkParam(uiTheme,  "");

            // For Custom, the system theme passed on is the one set at construction or by
            // setSystemTheme.
            return new EpubTheme(
                    uiTheme.getSystemTheme(),
                    uiTheme.getReaderTheme(),
                    uiTheme.getThemeColors()
            );
        }
    }
}
