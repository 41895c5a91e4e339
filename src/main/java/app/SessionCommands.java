/*
 * Wraps a FrozenSet copy of SessionCommand values, built either through Builder's mutable HashSet
 * or rebuilt from a Bundle list by fromBundle. Equality and hashing depend only on the set's
 * contents, and EMPTY is the shared instance for an empty command set.
 */
package app;

import android.os.Bundle;

import androidx.core.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SessionCommands {
    public static final SessionCommands EMPTY;
    /**
     * Key under which fromBundle looks for the list of command bundles.
     */
    static final String keyCommands;
    public final FrozenSet<SessionCommand> commands;

    SessionCommands(Collection<SessionCommand> collection, byte b) {
        this(collection);
    }

    static {
        Builder builder = new Builder();
        EMPTY = new SessionCommands(builder.commands, (byte) 0);
        keyCommands = BundleKeys.forIndex(0);
    }

    private SessionCommands(Collection<SessionCommand> collection) {
        this.commands = FrozenSet.copyOf(collection);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionCommands)) {
            return false;
        }
        return this.commands.equals(((SessionCommands) obj).commands);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ObjectsCompat.hash(this.commands);
    }

    /**
     * Linear scan by commandCode; returns false for an empty collection.
     */
    static boolean containsCode(Collection<SessionCommand> collection, int i) {
        for (SessionCommand sessionCommand : collection) {
            if (sessionCommand.commandCode == i) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        final Set<SessionCommand> commands;

        Builder(SessionCommands sessionCommands, byte b) {
            this(sessionCommands);
        }

        public Builder() {
            this.commands = new HashSet();
        }

        private Builder(SessionCommands sessionCommands) {
            FrozenSet existing = sessionCommands.commands;
            // Copies into a fresh HashSet so additions through the builder leave the source
            // instance's set unchanged.
            this.commands = new HashSet(existing);
        }

        final void addCodes(List<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                // Duplicates collapse according to SessionCommand's equals and hashCode in the
                // HashSet.
                this.commands.add(new SessionCommand(list.get(i).intValue()));
            }
        }
    }

    public static SessionCommands fromBundle(Bundle bundle) {
        ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(keyCommands);
        if (parcelableArrayList == null) {
            // A Bundle without the key yields the shared EMPTY instance rather than an error.
            Logs.warn("SessionCommands", "Missing commands. Creating an empty SessionCommands");
            return EMPTY;
        }
        Builder builder = new Builder();
        for (int i = 0; i < parcelableArrayList.size(); i++) {
            // Each element must itself be a Bundle; each becomes one command, with repeats merged
            // by the set.
            builder.commands.add(SessionCommand.fromBundle(parcelableArrayList.get(i)));
        }
        return new SessionCommands(builder.commands, (byte) 0);
    }
}
