/*
 * Converts between the reader's appearance settings and UiTheme objects. fromAppTheme turns a
 * ReaderTheme enum value into one of five concrete UiTheme subclasses, taking only the
 * high-contrast flag from the optional ThemeColors. toPdfTheme packs a UiTheme's system theme,
 * reader theme and colors into a new PdfTheme. Both are reached through the static Companion
 * instance. The only shared state is the ordinal lookup table in WhenMappings, built once when
 * that class is first loaded.
 */
package com.valnotra.reader.pdf.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.ui.common.utils.UiTheme;

import o.Checks;
import o.DefaultMarker;
import o.PdfTheme;
import o.ReaderTheme;
import o.ThemeColors;

/**
 * Abstract, with no members of its own besides Companion. The public constructor ignores its
 * marker argument and just runs the private one.
 */
public abstract class PdfUiTheme extends UiTheme {

    @NonNull
    public static final Companion Companion =
            new Companion(null);

    private PdfUiTheme() {
    }

    public PdfUiTheme(final DefaultMarker marker) {
        this();
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(final DefaultMarker marker) {
            this();
        }

        @NonNull
        public final UiTheme fromAppTheme(
                @NonNull final Context context,
                @Nullable final ReaderTheme readerTheme,
                @Nullable final ThemeColors themeColors
        ) {
            Checks.checkParameter(context, "");
            final UiTheme theme;
            // A null readerTheme gives -1, and any enum constant missing from the table reads 0,
            // so both fall through to default and yield White. For example, SEPIA reads 2 and
            // yields Sepia.
            switch (readerTheme == null ? -1 : WhenMappings.$EnumSwitchMapping$0[readerTheme.ordinal()]) {

                case 1: {
                    // With no ThemeColors the flag is null, which each UiTheme constructor treats
                    // as false.
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.White(context, highContrast);
                }
                break;
                case 2: {
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.Sepia(context, highContrast);
                }
                break;
                case 3: {
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.Black(context, highContrast);
                }
                break;
                case 4: {
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.Gray(context, highContrast);
                }
                break;
                case 5: {
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.LightGray(context, highContrast);
                }
                break;

                // Same result as case 1, so a null or unmapped theme looks like WHITE to callers.
                default: {
                    final Boolean highContrast = themeColors != null ? themeColors.highContrastColor : null;
                    theme = new UiTheme.White(context, highContrast);
                }
            }
            return theme;
        }

        @NonNull
        public final PdfTheme toPdfTheme(@NonNull final UiTheme uiTheme) {
            Checks.checkParameter(uiTheme, "");
            // Builds a new PdfTheme on each call from the three values the UiTheme subclass fixed
            // at construction, so the result depends only on uiTheme.
            return new PdfTheme(uiTheme.getSystemTheme(),
                    uiTheme.getReaderTheme(),
                    uiTheme.getThemeColors()
            );
        }

        public static final class WhenMappings {

            public static final int[] $EnumSwitchMapping$0;

            static {
                // The table is sized by the enum's constant count, so every ordinal indexes in
                // range, and entries never assigned stay 0, which the switch sends to default.
                // Each assignment is guarded separately, so a constant absent at runtime leaves
                // only its own entry 0 instead of failing class initialization.
                int[] mapping = new int[ReaderTheme.values().length];
                try {
                    mapping[ReaderTheme.WHITE.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[ReaderTheme.SEPIA.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[ReaderTheme.BLACK.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[ReaderTheme.GRAY.ordinal()] = 4;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[ReaderTheme.LIGHT_GRAY.ordinal()] = 5;
                } catch (NoSuchFieldError e) {
                }
                $EnumSwitchMapping$0 = mapping;
            }
        }

    }

}
