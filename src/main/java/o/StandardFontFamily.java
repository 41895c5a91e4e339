/*
 * Represents the default font family, which prints itself as "FontFamily.Default".
 */
package o;

public final class StandardFontFamily extends PlatformFontFamily {
    public StandardFontFamily() {
        super((byte) 0);
    }

    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
