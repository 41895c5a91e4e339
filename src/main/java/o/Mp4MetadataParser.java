/*
 * Parses a byte section that starts with table id 116 into a list of entries. Each entry pairs an
 * 8-bit id with text built from two descriptors, and a BitReader walks the fields in order. Each
 * entry is kept only when both descriptors were found. Input with a different first byte, or with
 * no complete entries, yields null. A reader that ends up off a byte boundary at any checked point
 * causes an IllegalStateException.
 */
package o;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class Mp4MetadataParser
extends setClipBounds {
    @Override
    public final forOngoingCall onTransact(setAccessibilityDelegate input, ByteBuffer buffer) {
        // Only a buffer whose current byte is 116 is parsed; anything else returns null at once.
        if (buffer.get() == 116) {
            BitReader reader = new BitReader(buffer.array(), buffer.limit());
            reader.skipBits(12);
            // The section length counts bytes from sectionStart, the offset just after this field,
            // and it bounds the entry loop below.
            int sectionLength = reader.readBits(12);
            if (reader.bitOffset != 0) {
                throw new IllegalStateException();
            }
            int sectionStart = reader.byteOffset;
            // Skips fixed header fields, then a run of bytes whose 12-bit length is read first,
            // then 16 more bits before the first entry.
            reader.skipBits(44);
            reader.skipBytes(reader.readBits(12));
            reader.skipBits(16);
            ArrayList list = new ArrayList<>();
            entries:
            while (reader.bitOffset == 0) {
                // Entries are read until four bytes before the section end, so the last four bytes
                // are never parsed as an entry; for example, sectionStart 3 and sectionLength 100
                // stop the loop at offset 99.
                if (reader.byteOffset < sectionStart + sectionLength - 4) {
                    reader.skipBits(48);
                    // The 8-bit id is kept with the entry's text; the 48 bits before it and the 4
                    // bits after it are skipped.
                    int entryId = reader.readBits(8);
                    reader.skipBits(4);
                    int descriptorsLength = reader.readBits(12);
                    if (reader.bitOffset != 0) {
                        throw new IllegalStateException();
                    }
                    // End of this entry's descriptors, used after the loop to jump past anything
                    // not consumed.
                    int descriptorsEnd = reader.byteOffset + descriptorsLength;
                    // Reset for each entry, so a prefix from one entry never pairs with a suffix
                    // from another.
                    String prefix = null;
                    String suffix = null;
                    while (reader.bitOffset == 0) {
                        if (reader.byteOffset < descriptorsEnd) {
                            int tag = reader.readBits(8);
                            int length = reader.readBits(8);
                            if (reader.bitOffset != 0) {
                                throw new IllegalStateException();
                            }
                            int descriptorEnd = reader.byteOffset + length;
                            descriptor:
                            {
                                // A tag 2 descriptor yields a prefix only when its 16-bit kind is
                                // 3; other kinds are skipped whole by the jump below.
                                if (tag == 2) {
                                    int kind = reader.readBits(16);
                                    reader.skipBits(8);
                                    if (kind == 3) {
                                        // Each record holds a length-prefixed ASCII string
                                        // followed by a count of length-prefixed byte runs to
                                        // skip; when there are several records, the last string
                                        // read becomes the prefix.
                                        while (reader.bitOffset == 0) {
                                            if (reader.byteOffset >= descriptorEnd) {
                                                break descriptor;
                                            }
                                            int textLength = reader.readBits(8);
                                            Charset charset = StandardCharsets.US_ASCII;
                                            byte[] bytes = new byte[textLength];
                                            reader.readBytes(bytes, textLength);
                                            prefix = new String(bytes, charset);
                                            int skipCount = reader.readBits(8);
                                            for (int i = 0; i < skipCount; i++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                        // Reached only when the reader is no longer byte-aligned
                                        // inside a kind-3 descriptor.
                                        throw new IllegalStateException();
                                    }
                                } else if (tag == 21) {
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] bytes = new byte[length];
                                    reader.readBytes(bytes, length);
                                    suffix = new String(bytes, charset);
                                }
                            }
                            // Move the reader to the end of this descriptor.
                            int position = descriptorEnd << 3;
                            // Jumps to the end however much was consumed; for descriptorEnd 25,
                            // position is 200, so byteOffset becomes 25 and bitOffset 0.
                            reader.bitOffset = position - ((reader.byteOffset = position / 8) << 3);
                            reader.assertValidOffset();
                            continue;
                        }
                        // Move the reader to the end of this entry's descriptors.
                        int position = descriptorsEnd << 3;
                        reader.bitOffset = position - ((reader.byteOffset = position / 8) << 3);
                        reader.assertValidOffset();
                        // The stored text is the plain concatenation, so prefix "a/" with suffix
                        // "b" gives "a/b".
                        if (prefix != null && suffix != null) {
                            list.add(new setImportantForAccessibilityIfNeeded(entryId, prefix + suffix));
                        }
                        continue entries;
                    }
                    throw new IllegalStateException();
                }
                // An empty result is reported as null rather than as an empty container.
                if (list.isEmpty()) {
                    return null;
                }
                return new forOngoingCall(list);
            }
            // The entry loop found the reader off a byte boundary.
            throw new IllegalStateException();
        }
        return null;
    }
}
