package o;

import com.valnotra.common.model.theme.ReaderThemeColors;

/**
 * Pairs the system theme with the reader theme. readerThemeColors may be null, and hashCode maps
 * null to 0.
 */
public final class ThemeConfiguration {
    public getAddDuration systemThemeType;

    public dispatchAnimationStarted readerThemeType;
    public ReaderThemeColors readerThemeColors;

    /**
     * Only reached through the public no-arg constructor. It gives LIGHT, WHITE and no custom
     * colors.
     */
    private ThemeConfiguration(byte b) {
        this(getAddDuration.LIGHT, dispatchAnimationStarted.WHITE, null);
    }

    public ThemeConfiguration(getAddDuration systemThemeType, dispatchAnimationStarted readerThemeType, ReaderThemeColors readerThemeColors) {
        accessgetBookshelfViewModel.onTransact(systemThemeType, "");
        accessgetBookshelfViewModel.onTransact(readerThemeType, "");
        this.systemThemeType = systemThemeType;
        this.readerThemeType = readerThemeType;
        this.readerThemeColors = readerThemeColors;
    }

    /**
     * Shallow copy: the result shares the same readerThemeColors instance, so changing that object
     * affects both configurations.
     */
    public static ThemeConfiguration copy(ThemeConfiguration themeConfiguration) {
        getAddDuration systemThemeType = themeConfiguration.systemThemeType;
        dispatchAnimationStarted readerThemeType = themeConfiguration.readerThemeType;
        ReaderThemeColors readerThemeColors = themeConfiguration.readerThemeColors;
        accessgetBookshelfViewModel.onTransact(systemThemeType, "");
        accessgetBookshelfViewModel.onTransact(readerThemeType, "");
        return new ThemeConfiguration(systemThemeType, readerThemeType, readerThemeColors);
    }

    @Override
    public final String toString() {
        getAddDuration systemThemeType = this.systemThemeType;
        dispatchAnimationStarted readerThemeType = this.readerThemeType;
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
        // The two theme types are compared by reference, and readerThemeColors goes through the
        // null-tolerant comparison below.
        if (this.systemThemeType != themeConfiguration.systemThemeType) {
            return false;
        }
        if (this.readerThemeType != themeConfiguration.readerThemeType) {
            return false;
        }
        return accessgetBookshelfViewModel.onTransact(this.readerThemeColors, themeConfiguration.readerThemeColors);
    }

    public ThemeConfiguration() {
        this((byte) 0);
    }
}
