/*
 * Mutable value holding the theme choice: a required system theme type and reader theme, plus
 * optional reader colors. The no-argument constructor supplies LIGHT, WHITE and no colors, copy
 * builds a new instance from another's current fields, and equals and hashCode cover all three
 * with null-aware handling of the colors.
 */
package o;

import com.valnotra.common.model.ReaderTheme;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.common.model.theme.SystemThemeType;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeConfiguration {
    /**
     * Fields are public and can be reassigned after construction, so copy rechecks the two
     * required ones.
     */
    public SystemThemeType systemThemeType;

    public ReaderTheme readerThemeType;
    public ReaderThemeColors readerThemeColors;

    /**
     * The byte parameter only selects this constructor, and its value is ignored.
     */
    private ThemeConfiguration(byte b) {
        this(SystemThemeType.LIGHT, ReaderTheme.WHITE, null);
    }

    /**
     * The Kotlin checks throw if either required value is null, while readerThemeColors may be
     * null.
     */
    public ThemeConfiguration(SystemThemeType systemThemeType, ReaderTheme readerThemeType, ReaderThemeColors readerThemeColors) {
        Intrinsics.checkNotNullParameter(systemThemeType, "");
        Intrinsics.checkNotNullParameter(readerThemeType, "");
        this.systemThemeType = systemThemeType;
        this.readerThemeType = readerThemeType;
        this.readerThemeColors = readerThemeColors;
    }

    /**
     * Shallow copy: the field references are shared, not duplicated.
     */
    public static ThemeConfiguration copy(ThemeConfiguration themeConfiguration) {
        SystemThemeType systemThemeType = themeConfiguration.systemThemeType;
        ReaderTheme readerThemeType = themeConfiguration.readerThemeType;
        ReaderThemeColors readerThemeColors = themeConfiguration.readerThemeColors;
        Intrinsics.checkNotNullParameter(systemThemeType, "");
        Intrinsics.checkNotNullParameter(readerThemeType, "");
        return new ThemeConfiguration(systemThemeType, readerThemeType, readerThemeColors);
    }

    @Override
    public final String toString() {
        SystemThemeType systemThemeType = this.systemThemeType;
        ReaderTheme readerThemeType = this.readerThemeType;
        ReaderThemeColors readerThemeColors = this.readerThemeColors;
        StringBuilder sb = new StringBuilder("ThemeConfiguration(systemThemeType=");
        sb.append(systemThemeType);
        sb.append(", readerThemeType=");
        sb.append(readerThemeType);
        sb.append(", readerThemeColors=");
        sb.append(readerThemeColors);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Null colors contribute 0, e.g. with colors null the result is (h1*31+h2)*31.
        return (((this.systemThemeType.hashCode() * 31) + this.readerThemeType.hashCode()) * 31) + (this.readerThemeColors == null ? 0 : this.readerThemeColors.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeConfiguration)) {
            return false;
        }
        ThemeConfiguration themeConfiguration = (ThemeConfiguration) obj;
        // The two theme fields are compared by reference, while colors use null-safe equals via
        // Intrinsics.areEqual.
        if (this.systemThemeType != themeConfiguration.systemThemeType) {
            return false;
        }
        if (this.readerThemeType != themeConfiguration.readerThemeType) {
            return false;
        }
        return Intrinsics.areEqual(this.readerThemeColors, themeConfiguration.readerThemeColors);
    }

    public ThemeConfiguration() {
        // Delegates to the private byte constructor to get the defaults.
        this((byte) 0);
    }
}
