/*
 * Holds the data for one entry. Most values are set once in the constructor, while lastAccess,
 * flags and values stay mutable. lastAccess always starts at 0, whatever the other arguments are.
 */
package o;

import java.util.TreeMap;

final class EntryInfo
{
    final String name;
    final String tag;
    final long time;
    long lastAccess;
    int flags;
    final int size;
    final int readOffset;
    int[] values;
    final TreeMap<Integer, Integer> map;
    
    EntryInfo(final String name, final String tag, final long time, final int flags, final int size, final int readOffset, final int[] values, final TreeMap<Integer, Integer> map) {
        this.name = name;
        this.tag = tag;
        this.time = time;
        this.lastAccess = 0L;
        this.flags = flags;
        this.size = size;
        this.readOffset = readOffset;
        this.values = values;
        this.map = map;
    }
}
