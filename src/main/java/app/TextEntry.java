/*
 * Holds a string decoded as UTF-8 from all remaining bytes of a FileProvider, under the fixed type
 * code 1852994675.
 */
package app;

import java.nio.charset.StandardCharsets;

final class TextEntry implements TypedEntry {
    @Override
    public final int typeCode() {
        return 1852994675;
    }

    public static TextEntry fromProvider(FileProvider provider) {
        // The byte count is limit minus position, clamped at zero.
        return new TextEntry(provider.readString(Math.max(provider.limit - provider.position, 0),
                StandardCharsets.UTF_8));
    }

    public final String text;

    private TextEntry(String str) {
        this.text = str;
    }
}
