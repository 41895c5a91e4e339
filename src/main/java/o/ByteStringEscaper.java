/*
 * Turns a byte sequence into printable text using C-style escapes. Quotes and backslash get a
 * backslash prefix, and seven control bytes get letter escapes. Printable ASCII is copied as is,
 * and every other byte becomes a three-digit octal escape. Callers pass any ByteSource, for
 * example a ByteSourceAdapter.
 */
package o;

final class ByteStringEscaper {
    static String escape(ByteStringEscaper.ByteSource source) {
        // The source length is only a starting size, because escapes make the output longer.
        StringBuilder builder = new StringBuilder(source.length());

        for (int i = 0; i < source.length(); ++i) {
            byte value = source.byteAt(i);
            // 34, 39 and 92 are the ASCII codes of the double quote, the single quote and the
            // backslash.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                        case 7:
                            builder.append("\\a");
                            break;
                        case 8:
                            builder.append("\\b");
                            break;
                        case 9:
                            builder.append("\\t");
                            break;
                        case 10:
                            builder.append("\\n");
                            break;
                        case 11:
                            builder.append("\\v");
                            break;
                        case 12:
                            builder.append("\\f");
                            break;
                        case 13:
                            builder.append("\\r");
                            break;
                        default:
                            // Bytes are signed, so values 128 to 255 arrive as negative numbers,
                            // fail this range test and take the octal branch.
                            if (value >= 32 && value <= 126) {
                                builder.append((char) value);
                            } else {
                                // Three-digit octal escape.
                                builder.append('\\');
                                // Example: byte 0xC8 (-56) yields the digits 3, 1 and 0, giving
                                // "\310". Masking with 3 drops the sign-extension bits that >>>
                                // shifts down.
                                builder.append((char) ((value >>> 6 & 3) + 48));
                                builder.append((char) ((value >>> 3 & 7) + 48));
                                builder.append((char) ((value & 7) + 48));
                            }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }

        return builder.toString();
    }

    interface ByteSource {
        byte byteAt(int index);

        int length();
    }
}
