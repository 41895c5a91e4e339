/*
 * Int set stored by open addressing: each metadata long packs eight one-byte slot tags, a tag
 * below 128 (high bit clear) marks a full slot, and keys holds the element at the same slot index.
 * toString, hashCode and equals walk the groups in slot order, while contains probes from a start
 * derived from the element's hash. Nothing here writes the fields, so whatever fills them must
 * keep mask, size, keys and metadata consistent.
 */
package o;

/**
 * A hash set whose elements are of type int.
 */
public abstract class IntHashSet {
    public int[] keys = IntArrays.emptyInts();
    public long[] metadata = Sets.EMPTY_METADATA;
    public int size;
    public int mask;

    private IntHashSet() {
    }

    public IntHashSet(byte b) {
        this();
    }

    @Override
    public String toString() {
        CharSequence prefix = "[";
        CharSequence postfix = "]";
        CharSequence separator = ", ";
        CharSequence truncated = "...";
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        // The final metadata word is read only by contains when a group straddles words, so groups
        // run from 0 to length - 2; with fewer than two words the set prints as [].
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int count = 0;
            while (true) {
                long group = metadata[groupIndex];
                // Equal to 0x8080808080808080 only when every byte has its high bit set and its
                // lowest bit clear, so no slot in the group is full.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for every group before the last and 7 for the last, where the shifted
                    // value is 1; with three metadata words, groups 0 and 1 give 15 slots.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 0xffL) < 128L) {
                            int element = keys[(groupIndex << 3) + slot];
                            if (count == -1) {
                                builder.append(truncated);
                                return builder.toString();
                            }
                            if (count != 0) {
                                builder.append(separator);
                            }
                            builder.append(element);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        builder.append(postfix);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return 0;
        }
        // A sum of element hashes does not depend on order, so sets that are equal under equals
        // hash alike whatever their slot layout.
        int hash = 0;
        int groupIndex = 0;
        while (true) {
            long group = metadata[groupIndex];
            // Skips groups whose eight slots are all empty or deleted.
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((0xffL & group) < 128L) {
                        hash += Integer.hashCode(keys[(groupIndex << 3) + slot]);
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    return hash;
                }
            }
            if (groupIndex == lastIndex) {
                return hash;
            }
            groupIndex++;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntHashSet)) {
            return false;
        }
        IntHashSet other = (IntHashSet) obj;
        // With equal sizes, finding every element of this set in other proves the sets equal.
        if (other.size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return true;
        }
        int groupIndex = 0;
        while (true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((0xffL & group) < 128L && !other.contains(keys[(groupIndex << 3) + slot])) {
                        return false;
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (groupIndex == lastIndex) {
                return true;
            }
            groupIndex++;
        }
    }

    public final boolean contains(int element) {
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int mask = this.mask;
        // The bits above the low seven pick the starting slot; the low seven are the tag compared
        // below.
        int index = hash >>> 7 & mask;
        int probeOffset = 0;
        // Probes groups of eight metadata bytes for slots matching the low 7 bits of the hash.
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = metadata[groupIndex];
            // Loads eight tags starting at slot index even when they straddle two words; the mask
            // term is zero when shift is 0, because a Java long shift by 64 is a shift by 0.
            long group = metadata[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low >>> shift;
            // Multiplying by 72340172838076673, which has a one in each byte, copies the tag into
            // all eight bytes, so matching bytes become zero.
            long matches = (hash & 0x7f) * 72340172838076673L ^ group;
            // Sets the high bit of each zero byte; a false hit is filtered out by the key
            // comparison.
            long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (candidates != 0L) {
                int slotIndex = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                if (keys[slotIndex] != element) {
                    candidates &= candidates - 1L;
                    continue;
                }
                return slotIndex >= 0;
            }
            // A byte with its high bit set and bit 1 clear ends the probe with no match.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            probeOffset += 8;
            // Offsets grow by 8 each round: with mask 31 and start 5 the probe visits 5, 13, 29,
            // then 21.
            index = index + probeOffset & mask;
        }
    }
}
