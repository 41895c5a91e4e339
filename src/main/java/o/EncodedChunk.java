/*
 * Holds one chunk's type, a length, its payload bytes and whether the payload is compressed; the
 * length is not checked against the array.
 */
package o;

final class EncodedChunk
{
    final ChunkType type;
    final int length;
    final byte[] payload;
    final boolean compressed;

    EncodedChunk(ChunkType type, int length, byte[] data, boolean compressed) {
        this.type = type;
        this.length = length;
        this.payload = data;
        this.compressed = compressed;
    }
}
