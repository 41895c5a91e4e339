/*
 * Lets a ByteSequence be read as the escaper's ByteSource, forwarding size as length and byteAt by
 * index unchanged.
 */
package o;

final class ByteSourceAdapter implements ByteStringEscaper.ByteSource {
    final ByteSequence source;

    ByteSourceAdapter(ByteSequence source) {
        this.source = source;
    }

    @Override
    public final int length() {
        return this.source.size();
    }

    @Override
    public final byte byteAt(int index) {
        return this.source.byteAt(index);
    }
}
