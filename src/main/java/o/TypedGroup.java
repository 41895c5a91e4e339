/*
 * Builds a BaseOption for a named custom type: the public constructor supplies true, an empty
 * component set and priority 500, and the Bundle-first constructor validates the result.
 */
package o;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.Set;

public class TypedGroup extends BaseOption {

    private TypedGroup(Bundle mediaItems, String type, Bundle description, boolean next, boolean previous, Set<ComponentName> status, int position) {
        // The superclass constructor runs before the null checks below, because Java requires the
        // super call first.
        super(type, mediaItems, description, next, previous, status, position);
        ParameterChecks.checkNotNull(mediaItems, "");
        ParameterChecks.checkNotNull(type, "");
        ParameterChecks.checkNotNull(description, "");
        ParameterChecks.checkNotNull(status, "");
        // Rejects an empty type; position 100 is refused for custom types, and the constructor
        // chain shown always passes 500.
        if (type.length() <= 0) {
            throw new IllegalArgumentException("type should not be empty".toString());
        } else if (position == 100) {
            throw new IllegalArgumentException("Custom types should not have passkey level priority.".toString());
        }
    }

    public TypedGroup(String type, Bundle mediaItems, Bundle queue, boolean description) {
        this(type, mediaItems, queue, true, description, (Set) EmptySets.EMPTY, 500);
    }

    private TypedGroup(String type, Bundle mediaItems, Bundle description, boolean items, boolean status, Set<ComponentName> position, int priority) {
        // Putting mediaItems first selects the Bundle-first constructor instead of recursing into
        // this one.
        this(mediaItems, type, description, true, status, position, 500);
        ParameterChecks.checkNotNull(type, "");
        ParameterChecks.checkNotNull(mediaItems, "");
        ParameterChecks.checkNotNull(description, "");
        ParameterChecks.checkNotNull(position, "");
    }
}
