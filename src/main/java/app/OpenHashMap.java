/*
 * Provides the read side of an open-addressing hash map. A lookup hashes the key, reads eight
 * control bytes at a time and compares each byte with a 7-bit tag taken from the hash. Keys and
 * values sit in parallel arrays at the slot index, and mask wraps every probe position. get and
 * the two containsKey methods walk groups of eight slots until the key matches or a group shows an
 * empty slot. containsValue, hashCode, equals and toString instead scan the control words in order
 * and visit each full slot, and equals looks entries up in the other map through its get and
 * containsKeyFast.
 */
package app;

public abstract class OpenHashMap<K, V> {
    /**
     * Every slot position is ANDed with this value, so it is the highest slot index and all probe
     * arithmetic wraps through it.
     */
    public int mask;
    /**
     * equals compares this value first, and toString writes a separator after each entry while its
     * count is below size.
     */
    public int size;
    // One control byte per slot, packed eight to a long; a byte below 0x80 marks a full slot.
    public long[] control = OpenHashMaps.EMPTY_LONGS;
    /**
     * Key and value of one entry share the index of its control byte.
     */
    public Object[] keys = ArrayConstants.EMPTY_OBJECTS;
    public Object[] values = ArrayConstants.EMPTY_OBJECTS;

    private OpenHashMap() {
    }

    /**
     * The byte argument is not read, so the map starts with the shared empty control words and
     * empty key and value arrays.
     */
    public OpenHashMap(byte b) {
        this();
    }

    public final V get(K key) {
        int probeStep = 0;
        // A null key hashes as 0. The product is XORed with itself shifted left by 16; the low 7
        // bits of the result become the tag compared with control bytes, and the bits above them
        // pick the first group.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spreadHash = hash ^ hash << 16;
        int mask = this.mask;
        int probe = spreadHash >>> 7;
        while (true) {
            int groupStart = probe & mask;
            long[] control = this.control;
            int wordIndex = groupStart >> 3;
            // This is the bit offset of groupStart within its long. For example, groupStart 11
            // gives word 1 and shift 24, so the group is the top five bytes of word 1 followed by
            // the low three bytes of word 2.
            int shift = (groupStart & 7) << 3;
            // When shift is 0 the mask term is 0, because Java shifts a long by 64 as if by 0 and
            // would otherwise OR in the whole next word. The next word is still read, so control
            // must hold a long past the group.
            long low = control[wordIndex];
            // Eight control bytes starting at groupStart, read across two longs.
            long group = control[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low >>> shift;
            // Copies the tag into all eight bytes and XORs that with the group, so a byte becomes
            // zero exactly where its control byte equals the tag.
            long matches = (spreadHash & 0x7f) * 72340172838076673L ^ group;
            // Sets the top bit of each zero byte. A byte just above a true zero can also be
            // flagged, and the key comparison below rejects such slots.
            long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    // The lowest flagged bit gives the byte offset within the group, and adding
                    // groupStart then masking turns it into a slot. For example, bit 23 gives
                    // offset 2, so groupStart 11 yields slot 13 when mask is at least 13.
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + groupStart & mask;
                    if (!Checks.areEqual(keys[slot], key)) {
                        // Clears the lowest flagged bit so the next candidate in the group is
                        // tried.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: continue probing.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // Each miss widens the jump by eight, so later groups start 8, 24 and 48
                        // slots past the first before masking.
                        probeStep += 8;
                        probe = groupStart + probeStep;
                        break;
                    }
                    // A group that shows an empty slot ends the search with the key absent.
                    slot = -1;
                }
                // A null result means either no entry or an entry holding null; equals tells these
                // apart with containsKeyFast.
                if (slot >= 0) {
                    return (V) values[slot];
                }
                return null;
            }
        }
    }

    /**
     * Does a linear scan of all full slots using Checks.areEqual and returns at the first match,
     * so its cost grows with the table length rather than the entry count.
     */
    public final boolean containsValue(V value) {
        Object[] values = this.values;
        long[] control = this.control;
        // The last long of control is never a group start. For the two-long empty array lastGroup
        // is 0, and a one-long array skips the scan and returns false.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // Skips a word whose eight bytes all have bit 7 set and bit 0 clear, since none of
                // them can be full; any other word is checked byte by byte.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 for each word before lastGroup and 7 for lastGroup itself, because
                    // ~(group - lastGroup) is negative only when the two are equal. For example,
                    // lastGroup 2 scans 8, 8 and then 7 bytes.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L && Checks.areEqual(value, values[(group << 3) + slot])) {
                            return true;
                        }
                        // Shifting by a byte after each slot keeps the current slot's control byte
                        // in the low eight bits.
                        word >>= 8;
                    }
                    // Only the 7-slot last word leaves slotCount below 8, so this ends the scan
                    // right after it.
                    if (slotCount != 8) {
                        return false;
                    }
                }
                // This also ends the scan when the shortcut above skipped the last word.
                if (group == lastGroup) {
                    return false;
                }
                group++;
            }
        }
        return false;
    }

    /**
     * Sums key hash XOR value hash over the full slots, with null counting as 0. Addition makes
     * the result independent of slot layout; fewer than two control words give 0.
     */
    @Override
    public int hashCode() {
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int result = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            int keyHash = key != null ? key.hashCode() : 0;
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return 0;
    }

    /**
     * Equal only to an OpenHashMap of the same size that holds every key of this map with an equal
     * value.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof OpenHashMap)) {
            return false;
        }
        OpenHashMap other = (OpenHashMap) object;
        // With equal sizes, finding every key of this map in the other leaves no room for extra
        // keys there.
        if (other.size != size) {
            return false;
        }
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            // get returns null both for a missing key and for a stored null, so a
                            // null value also needs containsKeyFast to confirm the key.
                            if (value == null) {
                                if (other.get(key) != null || !other.containsKeyFast(key)) {
                                    return false;
                                }
                            } else if (!Checks.areEqual(value, other.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Writes entries as key=value pairs in slot order inside braces.
     */
    @Override
    public String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder("{");
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int count = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            // A key or value that is this map itself prints as "(this)" rather
                            // than calling this toString again without end.
                            if (key == this) {
                                key = "(this)";
                            }
                            stringBuilder.append(key);
                            stringBuilder.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            stringBuilder.append(value);
                            count++;
                            // A separator follows an entry only while fewer than size entries are
                            // written, so none trails the last one.
                            if (count < size) {
                                stringBuilder.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        String result = stringBuilder.append('}').toString();
        Checks.checkNotNullResult(result, "");
        return result;
    }

    /**
     * Uses the same group probe as get but returns true at the first stored key equal to key, and
     * false once a group with an empty slot is reached.
     */
    public final boolean containsKeyChecked(K key) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spreadHash = hash ^ hash << 16;
        int mask = this.mask;
        int groupStart = spreadHash >>> 7 & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = groupStart >> 3;
            int shift = (groupStart & 7) << 3;
            long low = control[wordIndex];
            long group = control[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low >>> shift;
            long matches = (spreadHash & 0x7f) * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (candidates != 0L) {
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + groupStart & mask;
                if (!Checks.areEqual(keys[slot], key)) {
                    candidates &= candidates - 1L;
                    continue;
                }
                return slot >= 0;
            }
            // Tested only after every tag match in the group has failed; an empty slot stops the
            // probe here.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                return false;
            }
            probeStep += 8;
            // Group starts move 8, then 16, then 24 slots past the previous start, wrapping
            // through mask.
            groupStart = groupStart + probeStep & mask;
        }
    }

    /**
     * equals calls this to tell a null value from a missing key; it probes exactly like
     * containsKeyChecked.
     */
    public final boolean containsKeyFast(K key) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spreadHash = hash ^ hash << 16;
        int mask = this.mask;
        int groupStart = spreadHash >>> 7 & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = groupStart >> 3;
            int shift = (groupStart & 7) << 3;
            long low = control[wordIndex];
            long group = control[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low >>> shift;
            long matches = (spreadHash & 0x7f) * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (candidates != 0L) {
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + groupStart & mask;
                if (!Checks.areEqual(keys[slot], key)) {
                    candidates &= candidates - 1L;
                    continue;
                }
                return slot >= 0;
            }
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                return false;
            }
            probeStep += 8;
            groupStart = groupStart + probeStep & mask;
        }
    }
}
