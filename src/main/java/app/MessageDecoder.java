/*
 * Decodes one buffer into an EntryGroup that holds exactly one MessageEntry.
 */
package app;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MessageDecoder extends BufferDecoder {
  // Reads two strings and two numbers, then keeps the remaining bytes as the payload.
  @Override
  public final EntryGroup decode(DecoderInput input, ByteBuffer buffer) {
    EntryGroup.Entry[] entries = new EntryGroup.Entry[1];
    // Reads the buffer's backing array up to its limit, so the buffer must be array-backed;
    // ByteBuffer.array() throws otherwise.
    ByteReader reader = new ByteReader(buffer.array(), buffer.limit());
    String first = reader.readString();
    String second = reader.readString();
    long firstValue = reader.readLong();
    long secondValue = reader.readLong();
    // If the reader already sits at its limit, the payload is an empty array.
    byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
    entries[0] = new MessageEntry(first, second, firstValue, secondValue, payload);
    return new EntryGroup(entries);
  }
}
