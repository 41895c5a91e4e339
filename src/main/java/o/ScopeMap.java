/*
 * Multimap from keys to scopes kept in an ObjectHashMap, where each value is either one scope or
 * an ObjectHashSet of scopes. The static functions work on the raw map passed to them: add
 * upgrades a single value to a set when a second distinct scope arrives. remove and removeScope
 * delete a key once its set is empty or its single scope goes. The instance wraps a map only for
 * equals, hashCode and toString.
 */
package o;

public final class ScopeMap<Key, Scope> {
    /**
     * Values here are either a single scope or an ObjectHashSet of scopes.
     */
    private ObjectHashMap<Object, Object> map;

    /**
     * Returns a new empty raw ObjectHashMap, not a ScopeMap; every static function below takes
     * such a map.
     */
    public static ObjectHashMap create() {
        return wrap(ObjectHashMaps.create());
    }

    public static final void add(ObjectHashMap map, Object key, Object scope) {
        int index = map.findInsertIndex(key);
        // A negative index means the key is missing; its complement is the free slot.
        boolean absent = index < 0;
        Object current;
        if (absent) {
            current = null;
        } else {
            current = map.values[index];
        }
        Object value = scope;
        // An existing set gains the scope, a different single scope (compared with ==) becomes a
        // new set holding both, and the same instance is kept; for example, A plus B gives {A, B},
        // and A plus A stays A.
        if (current != null) {
            if (current instanceof ObjectHashSet) {
                ((ObjectHashSet) current).add(scope);
                value = current;
            } else if (current != scope) {
                ObjectHashSet set = new ObjectHashSet<>((byte) 0);
                set.add(current);
                set.add(scope);
                value = set;
            } else {
                value = current;
            }
        }
        // A missing key is written straight into the free slot ~index; for example, index -5 gives
        // slot 4.
        if (absent) {
            int slot = ~index;
            map.keys[slot] = key;
            map.values[slot] = value;
            return;
        }
        map.values[index] = value;
    }

    public static final void set(ObjectHashMap map, Object key, Object value) {
        map.set(key, value);
    }

    public static final boolean contains(ObjectHashMap map, Object key) {
        return map.containsKey(key);
    }

    public static final void clear(ObjectHashMap<Object, Object> map) {
        map.clear();
    }

    /**
     * Returns whether the scope was removed, and false for a missing key. A set drops the scope
     * and the key goes once the set is empty; a single value must match by Checks.areEqual before
     * its key is removed.
     */
    public static final boolean remove(ObjectHashMap map, Object key, Object scope) {
        Object value = map.get(key);
        if (value == null) {
            return false;
        }
        if (value instanceof ObjectHashSet) {
            ObjectHashSet set = (ObjectHashSet) value;
            boolean removed = set.remove(scope);
            if (removed && set.isEmpty()) {
                map.remove(key);
            }
            return removed;
        }
        if (Checks.areEqual(value, scope)) {
            map.remove(key);
            return true;
        }
        return false;
    }

    public static final void removeScope(ObjectHashMap map, Object scope) {
        // Scans the metadata in 8-byte groups, one byte per slot, from group 0 to lastGroup, which
        // is metadata.length - 2.
        long[] metadata = ((ObjectHashMapBase) map).metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skip groups whose eight metadata bytes hold no full slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // For a group before the last, group - lastGroup is negative, so ~ of it is
                    // non-negative and >>> 31 gives 0, allowing 8 slots; for the last group ~0 >>>
                    // 31 gives 1, so only 7 slots are read.
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        // A metadata byte below 0x80 marks a full slot.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = map.keys[index];
                            Object value = map.values[index];
                            // Unlike remove, a single value here is dropped only when it is the
                            // same instance (==), not by Checks.areEqual.
                            if (value instanceof ObjectHashSet) {
                                ObjectHashSet set = (ObjectHashSet) value;
                                set.remove(scope);
                                if (set.isEmpty()) {
                                    map.removeValueAt(index);
                                }
                            } else if (value == scope) {
                                map.removeValueAt(index);
                            }
                        }
                        // Moves the next slot's metadata byte into the low eight bits.
                        word >>= 8;
                    }
                    // Only the last group is short, so the scan ends after it.
                    if (slotsInGroup != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    public static final int getSize(ObjectHashMap<Object, Object> map) {
        return map.size;
    }

    private ObjectHashMap getMap() {
        return map;
    }

    @Override
    public final String toString() {
        return toString(map);
    }

    @Override
    public final int hashCode() {
        return hashCode(map);
    }

    @Override
    public final boolean equals(Object other) {
        return equals(map, other);
    }

    private static String toString(ObjectHashMap<Object, Object> map) {
        return "ScopeMap(map=" + map + ')';
    }

    private static int hashCode(ObjectHashMap<Object, Object> map) {
        return map.hashCode();
    }

    /**
     * Equal only to another ScopeMap whose backing map matches by Checks.areEqual.
     */
    private static boolean equals(ObjectHashMap<Object, Object> map, Object other) {
        if (!(other instanceof ScopeMap)) {
            return false;
        }
        if (!Checks.areEqual(map, ((ScopeMap) other).getMap())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the map unchanged; only the generic view differs.
     */
    private static <Key, Scope> ObjectHashMap<Object, Object> wrap(ObjectHashMap<Object, Object> map) {
        return map;
    }
}
