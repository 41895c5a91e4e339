/*
 * Keeps a message owner, an info string and bound objects, and reads a flags integer from the
 * start of the info string once, at construction. Bit 0 of the flags selects the syntax, and bit 1
 * answers hasBitTwo.
 */
package app;

final class EncodedMessageInfo implements MessageSchemaInfo {
    final Object[] staticArgs;
    final int flags;
    final String info;
    final ProtoMessage owner;

    EncodedMessageInfo(ProtoMessage message, String info2, Object[] objectsToBeBound) {
        this.owner = message;
        this.info = info2;
        this.staticArgs = objectsToBeBound;
        // Flags span the leading chars: each char at or above 0xD800 carries 13 bits, the first lower char ends them
        char first = info2.charAt(0);
        // A single low char is the whole value: a leading char 5 gives flags 5, so getSyntax
        // returns PROTO2 and hasBitTwo returns false.
        if (first < 55296) {
            this.flags = (int) first;
            return;
        }
        int result = (int) (first & 8191);
        int shiftBits = 13;
        int pos = 1;
        while (true) {
            char next = info2.charAt(pos);
            if (next >= 55296) {
                result |= (next & 8191) << shiftBits;
                shiftBits += 13;
                pos = pos + 1;
            } else {
                // For the chars 0xE001 then 2, result is 1, and this gives 1 | (2 << 13) = 16385.
                this.flags = result | (next << shiftBits);
                return;
            }
        }
    }

    @Override
    public final ProtoMessage getInterfaceDescriptor() {
        return this.owner;
    }

    @Override
    public final SchemaSyntax getSyntax() {
        if ((this.flags & 1) == 1) {
            return SchemaSyntax.PROTO2;
        }
        return SchemaSyntax.PROTO3;
    }

    @Override
    public final boolean hasBitTwo() {
        return (this.flags & 2) == 2;
    }
}
