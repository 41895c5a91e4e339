/*
 * Immutable value holding the refresh, prepend and append LoadState of a load. equals and hashCode
 * compare all three fields in that order, and getEmpty returns one shared instance whose three
 * states are Idle. copyWithDefaults builds a new instance, taking each field either from an
 * existing value or from its arguments.
 */
package app;

public final class LoadStates {

    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Built once in the static block at class load and shared by every getEmpty caller.
     */
    private static final LoadStates EMPTY;
    final LoadState refresh;
    final LoadState prepend;
    final LoadState append;

    public LoadStates(
            LoadState refresh, LoadState prepend,
            LoadState append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LoadStates(refresh=").append(refresh)
                .append(", prepend=").append(prepend)
                .append(", append=").append(append)
                .append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with the usual multiplier 31, matching the three fields equals
        // compares.
        return (this.refresh.hashCode() * 31 + this.prepend.hashCode()) * 31
                + this.append.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadStates)) {
            return false;
        } else if (!Equality.areEqual(this.refresh,
                                      ((LoadStates) other).refresh)) {
            return false;
        } else if (!Equality.areEqual(this.prepend,
                                      ((LoadStates) other).prepend)) {
            return false;
        } else {
            return Equality.areEqual(this.append,
                                     ((LoadStates) other).append);
        }

    }

    public static final LoadStates getEmpty() {
        return EMPTY;
    }

    // Bits 1, 2 and 4 of mask take refresh, prepend and append from states.
    static LoadStates copyWithDefaults(LoadStates states, LoadState refresh, LoadState prepend,
                                       LoadState append, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps refresh and append from states and uses the
        // prepend argument; mask 0 uses all three arguments.
        if ((mask & 1) != 0) {
            refresh = states.refresh;
        }
        if ((mask & 2) != 0) {
            prepend = states.prepend;
        }
        if ((mask & 4) != 0) {
            append = states.append;
        }
        return new LoadStates(refresh, prepend, append);
    }

    static {
        // Each field gets its own Idle.create() result rather than one shared value.
        LoadState refresh = (LoadState) LoadState.Idle.create();
        LoadState prepend = (LoadState) LoadState.Idle.create();
        LoadState append = (LoadState) LoadState.Idle.create();
        EMPTY = new LoadStates(refresh, prepend, append);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker byte is ignored; it only gives a second public constructor that calls the
         * private one.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
