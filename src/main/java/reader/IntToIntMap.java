/*
 * Maps int keys to int values in parallel keys and values arrays, with one control byte per slot
 * packed eight to a long. indexOf hashes a key, compares a 7-bit tag against eight control bytes
 * at once and confirms each candidate by comparing keys; get and equals both look entries up
 * through it. hashCode, equals and toString share one scan that visits control longs in order and
 * reads entries whose control byte is below 128. The class only reads size, mask and the arrays.
 */
package reader;

import java.util.NoSuchElementException;

/**
 * Open-addressing int-to-int hash map; {@code control} holds one metadata byte per slot, in groups of eight.
 */
public abstract class IntToIntMap {
    /**
     * Entry count; equals compares it first and toString uses it to place separators.
     */
    public int size;
    public int mask;
    /**
     * indexOf also reads the long after each group's long, and the scans stop at control.length -
     * 2.
     */
    public long[] control = HashTableDefaults.EMPTY_LONGS;
    public int[] keys = EmptyArrays.ints();
    public int[] values = EmptyArrays.ints();

    private IntToIntMap() {}

    public final int get(int key) {
        int index = indexOf(key);
        if (index < 0) {
            String str = (new StringBuilder("Cannot find value for key ")).append(key).toString();
            RuntimeChecks.checkNotNull((Object) str, "");
            throw new NoSuchElementException(str);
        } else {
            return values[index];
        }
    }

    public final int indexOf(int key) {
        // Integer.hashCode returns the key itself, so the hash is key * 0xcc9e2d51 mixed with
        // itself shifted up 16; the bits above 7 pick the start slot and the low 7 bits form the
        // tag.
        int hash = Integer.hashCode(key);
        hash *= 0xcc9e2d51;
        int h2 = hash ^ (hash << 16);
        int index = (h2 >>> 7) & mask;
        long[] control = this.control;
        int[] keys = this.keys;
        int step = 0;

        while (true) {
            // index & 7 is the byte offset inside a long, so a group can straddle two longs; e.g.
            // index 13 gives shift 40, taking the top three bytes of control[1] and the low five
            // of control[2].
            int iShift = (index & 7) << 3;
            long slot = control[index >> 3];
            long slots = control[(index >> 3) + 1];
            // Java masks long shift counts to six bits, so at iShift 0 the term slots << 64 would
            // equal slots; ANDing with -(long)iShift >> 63, which is 0 for iShift 0 and all ones
            // otherwise, drops it.
            long group = ((slot >>> iShift) | (slots << (64 - iShift) & (-(long) iShift >> 63)));
            long match = (h2 & 0x7f) * 0x0101010101010101L;
            long v = group ^ match;
            // Zero-byte test on the XOR: bytes equal to the tag become zero and get their high bit
            // set; false hits can occur, which is why each candidate's key is compared.
            long matches = (v - 0x0101010101010101L) & ~v & 0x8080808080808080L;
            while (matches != 0) {
                int bit = Long.numberOfTrailingZeros(matches) >> 3;
                int trueIndex = (index + bit) & mask;
                if (keys[trueIndex] == key) {
                    return trueIndex;
                }
                matches &= matches - 1;
            }

            // an empty slot in the group ends the probe
            matches = group & ~(group << 6) & 0x8080808080808080L;
            if (matches != 0) {
                return -1;
            }

            // The jump grows by 8 each round, so the group start moves 8, then 16, then 24 slots
            // further, wrapped by mask.
            step += 8;
            index += step;
            index &= mask;
        }
    }

    @Override
    public int hashCode() {
        // Sum of key XOR value over full slots; addition ignores visiting order, so maps holding
        // the same entries in different slots hash alike.
        int sum = 0;
        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int i = control.length - 2;
        if (i >= 0) { // has at least one group
            int groupIndex = 0;
            for (; ; ) {
                long slots = control[groupIndex];
                // skip groups without a full slot
                if (((~slots << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                    // the last group has one slot fewer to visit
                    int n = 8 - (~(groupIndex - i) >>> 31);
                    // groupIndex - i is 0 only at the last group, where ~0 >>> 31 is 1 and n is 7;
                    // earlier groups give a negative difference whose complement is non-negative,
                    // so n is 8.
                    for (int j = 0; j < n; j++) {
                        // each slot's metadata occupies one byte
                        long index = 0xFF & slots;
                        if (index < 128) { // slot is full
                            int id = (groupIndex << 3) + j;
                            int varKey = keys[id];
                            int varValue = values[id];
                            sum += Integer.hashCode(varKey) ^ Integer.hashCode(varValue);
                        }
                        slots >>= 8;
                    }
                    if (n != 8) {
                        break;
                    }
                }
                if (groupIndex == i) {
                    break;
                }
                groupIndex++;
            }
        }
        return sum;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntToIntMap)) {
            return false;
        }
        IntToIntMap map = (IntToIntMap) other;
        // With equal sizes and distinct keys, finding every entry of this map in the other with
        // the same value shows both hold the same entries.
        if (map.size != size) {
            return false;
        }

        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int i = control.length - 2;
        if (i >= 0) {
            int groupIndex = 0;
            for (; ; ) {
                long iEntry = control[groupIndex];
                // skip groups without a full slot
                if (((~iEntry << 7) & iEntry & 0x8080808080808080L) != 0x8080808080808080L) {
                    // the last group has one slot fewer to visit
                    int n = 8 - (~(groupIndex - i) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xFF & iEntry) < 128) {
                            int id = (groupIndex << 3) + j;
                            int k = keys[id];
                            int v = values[id];
                            int otherIndex = map.indexOf(k);
                            if (otherIndex < 0 || v != map.values[otherIndex]) {
                                return false;
                            }
                        }
                        iEntry >>= 8;
                    }
                    if (n != 8) {
                        break;
                    }
                }
                if (groupIndex == i) {
                    break;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int cnt = 0;
        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int i = control.length - 2;
        if (i >= 0) { // has at least one group
            int groupIndex = 0;
            for (; ; ) {
                long iEntry = control[groupIndex];
                // skip groups without a full slot
                if (((~iEntry << 7) & iEntry & 0x8080808080808080L) != 0x8080808080808080L) {
                    // the last group has one slot fewer to visit
                    int n = 8 - (~(groupIndex - i) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xFF & iEntry) < 128) {
                            int id = (groupIndex << 3) + j;
                            int k = keys[id];
                            int v = values[id];

                            sb.append(k).append("=").append(v);

                            cnt += 1;
                            // cnt counts entries printed so far; a separator follows every entry
                            // but the size-th, e.g. size 2 prints {k1=v1, k2=v2}.
                            if (cnt < size) {
                                sb.append(", ");
                            }

                        }
                        iEntry >>= 8;
                    }
                    if (n != 8) {
                        break;
                    }
                }
                if (groupIndex == i) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append('}');
        String res = sb.toString();
        RuntimeChecks.checkNotNullValue(res, "");
        return res;
    }

    public IntToIntMap(byte b) {
        this();
    }
}
