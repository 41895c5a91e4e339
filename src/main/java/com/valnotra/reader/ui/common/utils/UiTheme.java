/*
 * Bundles a reader color scheme. Each of five final subclasses fixes a SystemTheme and a
 * ReaderTheme, and its constructor resolves four color resources into one ThemeColors. White,
 * Sepia and LightGray report SystemTheme.LIGHT, Gray and Black report DARK, and lightTheme derives
 * from that. The high-contrast flag lives in the base class's private field, which each subclass
 * constructor writes before building its colors; nothing shown writes it afterwards.
 */
package com.valnotra.reader.ui.common.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valnotra.reader.ui.common.R;

import o.Checks;
import o.ReaderTheme;
import o.SystemTheme;
import o.ThemeColors;

/**
 * The subclasses are nested, so they can write the private highContrastColor field directly.
 */
public abstract class UiTheme {

    /**
     * False unless a subclass constructor stores a true flag; a null or FALSE argument leaves it
     * false.
     */
    private boolean highContrastColor;

    public final boolean getHighContrastColor() {
        return this.highContrastColor;
    }

    @NonNull
    public abstract ReaderTheme getReaderTheme();

    @NonNull
    public abstract SystemTheme getSystemTheme();

    @NonNull
    public abstract ThemeColors getThemeColors();

    /**
     * True for White, Sepia and LightGray, false for Gray and Black.
     */
    public final boolean lightTheme() {
        return SystemTheme.LIGHT == getSystemTheme();
    }


    /**
     * Light scheme with the white palette. fromAppTheme also picks it for a null or unmapped
     * ReaderTheme.
     */
    public static final class White extends UiTheme {

        @NonNull
        private final SystemTheme systemTheme = SystemTheme.LIGHT;

        @NonNull
        private final ReaderTheme readerTheme = ReaderTheme.WHITE;

        @NonNull
        private final ThemeColors themeColors;

        public White(
                @NonNull final Context context,
                @Nullable final Boolean highContrastColor) {
            Checks.checkParameter(context, "");
            // Boolean.TRUE.equals maps null and FALSE to false, so getHighContrastColor is a plain
            // boolean. ThemeColors below still receives the original, possibly null, Boolean.
            super.highContrastColor = Boolean.TRUE.equals(highContrastColor);
            int backgroundColor = R.color.settingsThemeWhiteBackground;
            Checks.checkParameter(context, "");
            // ContextCompat.getColor resolves the resource to an ARGB int for this context's
            // current configuration. The colors are therefore fixed at construction, and a later
            // configuration change needs a new instance.
            final int background = ContextCompat.getColor(context, backgroundColor);
            int textColor = R.color.settingsThemeWhiteText;
            Checks.checkParameter(context, "");
            final int text = ContextCompat.getColor(context, textColor);
            int itemsColor = R.color.settingsThemeWhiteDisabled;
            Checks.checkParameter(context, "");
            final int items = ContextCompat.getColor(context, itemsColor);
            // The link color resource is the same in all five subclasses; only the background,
            // text and items resources differ.
            int linkColor = R.color.settingsThemeLink;
            Checks.checkParameter(context, "");
            final int link = ContextCompat.getColor(context, linkColor);
            // Arguments go in the order background, text, items, link, high-contrast flag.
            // BaseSettingsFragment later reads backgroundColor, textColor() and itemsColor from
            // the result.
            this.themeColors = new ThemeColors(background, text, items, link, highContrastColor);
        }

        @Override
        @NonNull
        public SystemTheme getSystemTheme() {
            // Fixed by the field initializer. PdfUiTheme.toPdfTheme copies this value into the
            // PdfTheme.
            return this.systemTheme;
        }

        @Override
        @NonNull
        public ReaderTheme getReaderTheme() {
            return this.readerTheme;
        }

        @Override
        @NonNull
        public ThemeColors getThemeColors() {
            return this.themeColors;
        }

    }

    /**
     * Light scheme whose items color comes from settingsThemeLightDisabled rather than a
     * LightGray-named resource.
     */
    public static final class LightGray extends UiTheme {

        @NonNull
        private final SystemTheme systemTheme = SystemTheme.LIGHT;

        @NonNull
        private final ReaderTheme readerTheme = ReaderTheme.LIGHT_GRAY;

        @NonNull
        private final ThemeColors themeColors;

        public LightGray(
                @NonNull final Context context,
                @Nullable final Boolean highContrastColor) {
            Checks.checkParameter(context, "");
            // Normalized the same way as in White: only Boolean.TRUE sets the flag.
            super.highContrastColor = Boolean.TRUE.equals(highContrastColor);
            int backgroundColor = R.color.settingsThemeLightGrayBackground;
            Checks.checkParameter(context, "");
            final int background = ContextCompat.getColor(context, backgroundColor);
            int textColor = R.color.settingsThemeLightGrayText;
            Checks.checkParameter(context, "");
            final int text = ContextCompat.getColor(context, textColor);
            int itemsColor = R.color.settingsThemeLightDisabled;
            Checks.checkParameter(context, "");
            final int items = ContextCompat.getColor(context, itemsColor);
            int linkColor = R.color.settingsThemeLink;
            Checks.checkParameter(context, "");
            final int link = ContextCompat.getColor(context, linkColor);
            // Built once here; getThemeColors returns this same object on every call.
            this.themeColors = new ThemeColors(background, text, items, link, highContrastColor);
        }

        @Override
        @NonNull
        public SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        @NonNull
        public ReaderTheme getReaderTheme() {
            return this.readerTheme;
        }

        @Override
        @NonNull
        public ThemeColors getThemeColors() {
            return this.themeColors;
        }

    }

    /**
     * Light scheme with the sepia palette, chosen by fromAppTheme for ReaderTheme.SEPIA.
     */
    public static final class Sepia extends UiTheme {

        @NonNull
        private final SystemTheme systemTheme = SystemTheme.LIGHT;

        @NonNull
        private final ReaderTheme readerTheme = ReaderTheme.SEPIA;

        @NonNull
        private final ThemeColors themeColors;

        public Sepia(
                @NonNull final Context context,
                @Nullable final Boolean highContrastColor) {
            Checks.checkParameter(context, "");
            super.highContrastColor = Boolean.TRUE.equals(highContrastColor);
            int backgroundColor = R.color.settingsThemeSepiaBackground;
            Checks.checkParameter(context, "");
            final int background = ContextCompat.getColor(context, backgroundColor);
            int textColor = R.color.settingsThemeSepiaText;
            Checks.checkParameter(context, "");
            final int text = ContextCompat.getColor(context, textColor);
            int itemsColor = R.color.settingsThemeSepiaDisabled;
            Checks.checkParameter(context, "");
            final int items = ContextCompat.getColor(context, itemsColor);
            int linkColor = R.color.settingsThemeLink;
            Checks.checkParameter(context, "");
            final int link = ContextCompat.getColor(context, linkColor);
            // The resource lookups run in the order background, text, items, link, and a missing
            // resource throws before themeColors is assigned.
            this.themeColors = new ThemeColors(background, text, items, link, highContrastColor);
        }

        @Override
        @NonNull
        public SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        @NonNull
        public ReaderTheme getReaderTheme() {
            return this.readerTheme;
        }

        @Override
        @NonNull
        public ThemeColors getThemeColors() {
            return this.themeColors;
        }

    }

    /**
     * Dark scheme that reports SystemTheme.DARK, so lightTheme returns false.
     */
    public static final class Gray extends UiTheme {

        @NonNull
        private final SystemTheme systemTheme = SystemTheme.DARK;

        @NonNull
        private final ReaderTheme readerTheme = ReaderTheme.GRAY;

        @NonNull
        private final ThemeColors themeColors;

        public Gray(
                @NonNull final Context context,
                @Nullable final Boolean highContrastColor) {
            Checks.checkParameter(context, "");
            super.highContrastColor = Boolean.TRUE.equals(highContrastColor);
            int backgroundColor = R.color.settingsThemeGrayBackground;
            Checks.checkParameter(context, "");
            final int background = ContextCompat.getColor(context, backgroundColor);
            int textColor = R.color.settingsThemeGrayText;
            Checks.checkParameter(context, "");
            final int text = ContextCompat.getColor(context, textColor);
            int itemsColor = R.color.settingsThemeGrayDisabled;
            Checks.checkParameter(context, "");
            final int items = ContextCompat.getColor(context, itemsColor);
            int linkColor = R.color.settingsThemeLink;
            Checks.checkParameter(context, "");
            final int link = ContextCompat.getColor(context, linkColor);
            // Same construction as the light schemes; only the four resource ids and the fixed
            // enums differ.
            this.themeColors = new ThemeColors(background, text, items, link, highContrastColor);
        }

        @Override
        @NonNull
        public SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        @NonNull
        public ReaderTheme getReaderTheme() {
            return this.readerTheme;
        }

        @Override
        @NonNull
        public ThemeColors getThemeColors() {
            return this.themeColors;
        }

    }

    /**
     * Dark scheme with the black palette, chosen by fromAppTheme for ReaderTheme.BLACK.
     */
    public static final class Black extends UiTheme {

        @NonNull
        private final SystemTheme systemTheme = SystemTheme.DARK;

        @NonNull
        private final ReaderTheme readerTheme = ReaderTheme.BLACK;

        @NonNull
        private final ThemeColors themeColors;

        public Black(
                @NonNull final Context context,
                @Nullable final Boolean highContrastColor) {
            Checks.checkParameter(context, "");
            super.highContrastColor = Boolean.TRUE.equals(highContrastColor);
            int backgroundColor = R.color.settingsThemeBlackBackground;
            Checks.checkParameter(context, "");
            final int background = ContextCompat.getColor(context, backgroundColor);
            int textColor = R.color.settingsThemeBlackText;
            Checks.checkParameter(context, "");
            final int text = ContextCompat.getColor(context, textColor);
            int itemsColor = R.color.settingsThemeBlackDisabled;
            Checks.checkParameter(context, "");
            final int items = ContextCompat.getColor(context, itemsColor);
            int linkColor = R.color.settingsThemeLink;
            Checks.checkParameter(context, "");
            final int link = ContextCompat.getColor(context, linkColor);
            this.themeColors = new ThemeColors(background, text, items, link, highContrastColor);

        }

        @Override
        @NonNull
        public SystemTheme getSystemTheme() {
            return this.systemTheme;
        }

        @Override
        @NonNull
        public ReaderTheme getReaderTheme() {
            // Always BLACK, whatever colors or flag were passed in.
            return this.readerTheme;
        }

        @Override
        @NonNull
        public ThemeColors getThemeColors() {
            // Returns the object built in the constructor, shared by every caller.
            return this.themeColors;
        }

    }

}
