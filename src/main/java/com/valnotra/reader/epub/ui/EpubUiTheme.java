/*
 * Maps a reader theme choice to a concrete palette and reports whether that palette counts as
 * light or dark. Companion.fromAppTheme picks one of six subclasses. The five built-in ones
 * resolve their four colors from Android color resources when constructed and never change them
 * afterwards. Custom wraps caller-supplied colors and derives its light or dark mode from the
 * background's luminance. Companion.toEpubTheme copies the system theme, app theme and colors of
 * any instance into an EpubTheme for the core reader layer.
 */
package com.valnotra.reader.epub.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valnotra.reader.epub.core.EpubTheme;

import o.AppTheme;
import o.ColorLuminance;
import o.ConstructorMarker;
import o.SystemTheme;
import o.ThemeColors;

/**
 * Every subclass below passes null to the public marker constructor, which only forwards to the
 * private no-argument one; the marker value is never read.
 */
public abstract class EpubUiTheme {
    public static final Companion Companion = new Companion(null);

    private EpubUiTheme() {
    }

    public EpubUiTheme(ConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * The constant sits on the left of ==, so a Custom theme whose system theme was set to null
     * yields false (dark) instead of failing.
     */
    public final boolean lightTheme() {
        return SystemTheme.LIGHT == getSystemTheme();
    }

    public abstract AppTheme getAppTheme();

    public abstract SystemTheme getSystemTheme();

    public abstract ThemeColors getThemeColors();

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * context is read only for the five built-in themes and themeColors only for CUSTOM; for
         * example, fromAppTheme(ctx, SEPIA, null) gives a Sepia whose colors come entirely from
         * resources.
         */
        public final EpubUiTheme fromAppTheme(Context context, AppTheme appTheme, ThemeColors themeColors) {
            // A null appTheme skips the switch, and any enum constant not listed goes through
            // default; both end at the White fallback below.
            if (appTheme != null) {
                switch (appTheme) {
                    case WHITE:
                        return (EpubUiTheme) new White(context);
                    case SEPIA:
                        return (EpubUiTheme) new Sepia(context);
                    case BLACK:
                        return (EpubUiTheme) new Black(context);
                    case GRAY:
                        return (EpubUiTheme) new Gray(context);
                    case LIGHT_GRAY:
                        return (EpubUiTheme) new LightGray(context);
                    // Only this case takes its colors from the caller rather than from resources.
                    case CUSTOM:
                        return (EpubUiTheme) new Custom(themeColors);
                    default:
                        break;
                }
            }
            return (EpubUiTheme) new White(context);
        }

        /**
         * Reads each getter once at call time, so after changing a Custom theme through its
         * setters this must be called again to get an EpubTheme that reflects the change.
         */
        public final EpubTheme toEpubTheme(EpubUiTheme theme) {
            SystemTheme systemTheme = theme.getSystemTheme();
            AppTheme appTheme = theme.getAppTheme();
            ThemeColors themeColors = theme.getThemeColors();
            return new EpubTheme(systemTheme, appTheme, themeColors);
        }
    }

    /**
     * Built-in dark palette whose system theme is fixed to DARK.
     */
    public static final class Black extends EpubUiTheme {
        private final AppTheme appTheme = AppTheme.BLACK;
        private final SystemTheme systemTheme = SystemTheme.DARK;
        private final ThemeColors themeColors;

        /**
         * The four colors are resolved in background, text, disabled, link order, and all five
         * built-in themes use the same link color resource.
         */
        public Black(Context context) {
            super(null);
            themeColors = new ThemeColors(ContextCompat.getColor(context, R.color.settingsThemeBlackBackground), ContextCompat.getColor(context, R.color.settingsThemeBlackText), ContextCompat.getColor(context, R.color.settingsThemeBlackDisabled), ContextCompat.getColor(context, R.color.settingsThemeLink));
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }
    }

    /**
     * The only theme whose colors and system theme can change after construction; appTheme stays
     * CUSTOM.
     */
    public static final class Custom extends EpubUiTheme {
        private ThemeColors themeColors;
        private SystemTheme systemTheme;
        private final AppTheme appTheme;

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }

        /**
         * Does not recompute systemTheme, so after switching to colors with a background of
         * different brightness, call setSystemTheme too or lightTheme() keeps the old answer.
         */
        public final void setThemeColors(ThemeColors themeColors) {
            this.themeColors = themeColors;
        }

        public Custom(ThemeColors themeColors) {
            super(null);
            Boolean light = null;
            this.themeColors = themeColors;
            // The system theme follows the brightness of the custom background; no colors means dark
            ThemeColors colors = getThemeColors();
            // light stays null when there are no colors, and the ternary below folds that null
            // into false.
            if (colors != null) {
                light = ColorLuminance.isLight(colors.backgroundColor);
            }
            this.systemTheme = (light != null ? light.booleanValue() : false) ? SystemTheme.LIGHT : SystemTheme.DARK;
            this.appTheme = AppTheme.CUSTOM;
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        /**
         * Replaces the luminance-derived value directly without checking it against the
         * background; null is accepted and lightTheme() then reports false.
         */
        public final void setSystemTheme(SystemTheme systemTheme) {
            this.systemTheme = systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }
    }

    /**
     * Dark like Black, with a fixed DARK system theme and resource colors set once at
     * construction.
     */
    public static final class Gray extends EpubUiTheme {
        private final AppTheme appTheme = AppTheme.GRAY;
        private final SystemTheme systemTheme = SystemTheme.DARK;
        private final ThemeColors themeColors;

        public Gray(Context context) {
            super(null);
            themeColors = new ThemeColors(ContextCompat.getColor(context, R.color.settingsThemeGrayBackground), ContextCompat.getColor(context, R.color.settingsThemeGrayText), ContextCompat.getColor(context, R.color.settingsThemeGrayDisabled), ContextCompat.getColor(context, R.color.settingsThemeLink));
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }
    }

    /**
     * LightGray, Sepia and White all report a fixed LIGHT system theme.
     */
    public static final class LightGray extends EpubUiTheme {
        private final AppTheme appTheme = AppTheme.LIGHT_GRAY;
        private final SystemTheme systemTheme = SystemTheme.LIGHT;
        private final ThemeColors themeColors;

        public LightGray(Context context) {
            super(null);
            themeColors = new ThemeColors(ContextCompat.getColor(context, R.color.settingsThemeLightGrayBackground), ContextCompat.getColor(context, R.color.settingsThemeLightGrayText), ContextCompat.getColor(context, R.color.settingsThemeLightDisabled), ContextCompat.getColor(context, R.color.settingsThemeLink));
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }
    }

    /**
     * Light palette whose colors are resolved once in the constructor.
     */
    public static final class Sepia extends EpubUiTheme {
        private final AppTheme appTheme = AppTheme.SEPIA;
        private final SystemTheme systemTheme = SystemTheme.LIGHT;
        private final ThemeColors themeColors;

        public Sepia(Context context) {
            super(null);
            themeColors = new ThemeColors(ContextCompat.getColor(context, R.color.settingsThemeSepiaBackground), ContextCompat.getColor(context, R.color.settingsThemeSepiaText), ContextCompat.getColor(context, R.color.settingsThemeSepiaDisabled), ContextCompat.getColor(context, R.color.settingsThemeLink));
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }
    }

    /**
     * Also the fallback fromAppTheme returns for a null or unlisted app theme.
     */
    public static final class White extends EpubUiTheme {
        private final AppTheme appTheme = AppTheme.WHITE;
        private final SystemTheme systemTheme = SystemTheme.LIGHT;
        private final ThemeColors themeColors;

        /**
         * ContextCompat.getColor resolves each color against this context's resources once, so the
         * palette keeps the values of that moment and is not refreshed if the configuration later
         * changes.
         */
        public White(Context context) {
            super(null);
            themeColors = new ThemeColors(ContextCompat.getColor(context, R.color.settingsThemeWhiteBackground), ContextCompat.getColor(context, R.color.settingsThemeWhiteText), ContextCompat.getColor(context, R.color.settingsThemeWhiteDisabled), ContextCompat.getColor(context, R.color.settingsThemeLink));
        }

        @Override
        public final SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        public final AppTheme getAppTheme() {
            return this.appTheme;
        }

        @Override
        public final ThemeColors getThemeColors() {
            return this.themeColors;
        }
    }
}
