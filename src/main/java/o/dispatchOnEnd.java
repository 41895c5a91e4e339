/*
 * Merges interpolateInsets values looked up by name into a target, creating a new one when the
 * target is null and more than one name is given.
 */
package o;

import java.util.Map;

final class dispatchOnEnd {
    public static interpolateInsets getDefaultImpl(interpolateInsets target, String[] names, Map<String, interpolateInsets> map) {
        if (target == null) {
            if (names == null) {
                return null;
            }
            if (names.length == 1) {
                // A single name returns the map's value itself, which is null when the name is
                // absent.
                return map.get(names[0]);
            }
            if (names.length > 1) {
                interpolateInsets merged = new interpolateInsets();
                for (String name : names) {
                    merged.asInterface(map.get(name));
                }
                return merged;
            }
        } else if (names != null && names.length == 1) {
            // Returns whatever asInterface returns rather than target itself.
            return target.asInterface(map.get(names[0]));
        } else if (names != null && names.length > 1) {
            for (String name : names) {
                target.asInterface(map.get(name));
            }
        }
        return target;
    }
}
