/*
 * Maps a stored reader theme choice to a ThemeConfiguration. The configuration holds a light or
 * dark system theme type, the theme enum value and colors resolved from Android color resources.
 * Each of the five subclasses builds its configuration once in its constructor and returns that
 * same object afterwards. Companion.from picks the subclass, and lightTheme() reads the system
 * theme type, which FullscreenManager uses to choose the bar icon appearance.
 */
package com.valnotra.reader.ui.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;

import com.valnotra.common.model.theme.SystemThemeType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.ThemeConfiguration;

/**
 * Subclasses must return a non-null configuration, because lightTheme() reads its systemThemeType
 * directly.
 */
public abstract class ReaderTheme {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public abstract ThemeConfiguration getThemeConfiguration();

    /**
     * True only for LIGHT: LightGray, White and Sepia are light, and Gray and Black are dark.
     */
    public final boolean lightTheme() {
        return SystemThemeType.LIGHT == getThemeConfiguration().systemThemeType;
    }

    public static final class LightGray extends ReaderTheme {
        private final ThemeConfiguration themeConfiguration;

        public LightGray(Context context, Boolean highContrastColor) {
            Intrinsics.checkNotNullParameter(context, "");
            // Background and text colors come from this theme's resources, and the link color is
            // shared by all five themes. The high-contrast flag is passed through as given and may
            // be null. Colors are resolved against the given context at construction, so picking
            // up changed resources needs a new instance.
            ThemeConfiguration configuration = new ThemeConfiguration(SystemThemeType.LIGHT, com.valnotra.common.model.ReaderTheme.LIGHT_GRAY, new ReaderThemeColors(ContextCompat.getColor(context, R.color.settingsThemeLightGrayBackground), ContextCompat.getColor(context, R.color.settingsThemeLightGrayText), ContextCompat.getColor(context, R.color.settingsThemeLink), highContrastColor));
            this.themeConfiguration = configuration;
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }

    public static final class Gray extends ReaderTheme {
        private final ThemeConfiguration themeConfiguration;

        public Gray(Context context, Boolean highContrastColor) {
            Intrinsics.checkNotNullParameter(context, "");
            // This is the grey variant marked DARK, so lightTheme() is false and the bars keep the
            // dark-theme icon appearance.
            ThemeConfiguration configuration = new ThemeConfiguration(SystemThemeType.DARK, com.valnotra.common.model.ReaderTheme.GRAY, new ReaderThemeColors(ContextCompat.getColor(context, R.color.settingsThemeGrayBackground), ContextCompat.getColor(context, R.color.settingsThemeGrayText), ContextCompat.getColor(context, R.color.settingsThemeLink), highContrastColor));
            this.themeConfiguration = configuration;
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }

    public static final class White extends ReaderTheme {
        private final ThemeConfiguration themeConfiguration;

        public White(Context context, Boolean highContrastColor) {
            Intrinsics.checkNotNullParameter(context, "");
            // Marked LIGHT like LightGray and Sepia; only the resource colors differ between these
            // three.
            ThemeConfiguration configuration = new ThemeConfiguration(SystemThemeType.LIGHT, com.valnotra.common.model.ReaderTheme.WHITE, new ReaderThemeColors(ContextCompat.getColor(context, R.color.settingsThemeWhiteBackground), ContextCompat.getColor(context, R.color.settingsThemeWhiteText), ContextCompat.getColor(context, R.color.settingsThemeLink), highContrastColor));
            this.themeConfiguration = configuration;
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }

    public static final class Sepia extends ReaderTheme {
        private final ThemeConfiguration themeConfiguration;

        public Sepia(Context context, Boolean highContrastColor) {
            Intrinsics.checkNotNullParameter(context, "");
            ThemeConfiguration configuration = new ThemeConfiguration(SystemThemeType.LIGHT, com.valnotra.common.model.ReaderTheme.SEPIA, new ReaderThemeColors(ContextCompat.getColor(context, R.color.settingsThemeSepiaBackground), ContextCompat.getColor(context, R.color.settingsThemeSepiaText), ContextCompat.getColor(context, R.color.settingsThemeLink), highContrastColor));
            this.themeConfiguration = configuration;
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }

    public static final class Black extends ReaderTheme {
        private final ThemeConfiguration themeConfiguration;

        public Black(Context context, Boolean highContrastColor) {
            Intrinsics.checkNotNullParameter(context, "");
            // Marked DARK like Gray, so hiding or showing system UI with this theme turns the
            // light bar appearance off.
            ThemeConfiguration configuration = new ThemeConfiguration(SystemThemeType.DARK, com.valnotra.common.model.ReaderTheme.BLACK, new ReaderThemeColors(ContextCompat.getColor(context, R.color.settingsThemeBlackBackground), ContextCompat.getColor(context, R.color.settingsThemeBlackText), ContextCompat.getColor(context, R.color.settingsThemeLink), highContrastColor));
            this.themeConfiguration = configuration;
        }

        @Override
        public final ThemeConfiguration getThemeConfiguration() {
            return this.themeConfiguration;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null for a null choice and for any enum value not listed in the switch. Only the
         * high-contrast flag is taken from themeColors; its colors are replaced by resource
         * colors, and a null themeColors gives a null flag. For example, SEPIA with a flag of true
         * yields a Sepia theme with true and the sepia resource colors.
         */
        public final ReaderTheme from(Context context, com.valnotra.common.model.ReaderTheme startingFrom, ReaderThemeColors themeColors) {
            ReaderTheme readerTheme;
            Intrinsics.checkNotNullParameter(context, "");
            if (startingFrom == null) {
                return null;
            }
            Boolean highContrastColor = themeColors != null ? themeColors.getHighContrastColor() : null;
            switch (startingFrom) {
                case BLACK:
                    readerTheme = new Black(context, highContrastColor);
                    break;
                case SEPIA:
                    readerTheme = new Sepia(context, highContrastColor);
                    break;
                case WHITE:
                    readerTheme = new White(context, highContrastColor);
                    break;
                case GRAY:
                    readerTheme = new Gray(context, highContrastColor);
                    break;
                case LIGHT_GRAY:
                    readerTheme = new LightGray(context, highContrastColor);
                    break;
                default:
                    return null;
            }
            return readerTheme;
        }

        /**
         * The marker argument is ignored; the constructor only delegates to the private one, and
         * the single instance is the Companion field.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
