/*
 * Holds an optional settings object and an optional accessor, with one shared instance whose
 * fields are both null returned by getEmpty and by the Companion's asInterface. query forwards its
 * two ints to the accessor's onTransact and yields null when there is no accessor. isValid needs
 * an accessor that reports active and whose write() value fails the updateHierarchy.asBinder
 * check. copy$default builds a new instance through create, taking each field from the source
 * wherever the mask says so.
 */
package o;

public final class findParentViewForSubmenu {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Both fields are null, so query on this instance returns null and isValid returns false.
     */
    private static final findParentViewForSubmenu EMPTY = new findParentViewForSubmenu(null, null);
    private final PriorityGoalRowGoalVariableAccessor accessor;
    private final getSearchViewTextMinWidthDp settings;

    private findParentViewForSubmenu(getSearchViewTextMinWidthDp settings, PriorityGoalRowGoalVariableAccessor accessor) {
        this.settings = settings;
        this.accessor = accessor;
    }

    public static final findParentViewForSubmenu getEmpty() {
        return EMPTY;
    }

    public final getSearchViewTextMinWidthDp getSettings() {
        return this.settings;
    }

    public final PriorityGoalRowGoalVariableAccessor getAccessor() {
        return this.accessor;
    }

    public final isInputMethodNotNeeded query(int i, int i2) {
        PriorityGoalRowGoalVariableAccessor accessor = this.accessor;
        return accessor != null ? accessor.onTransact(i, i2) : null;
    }

    public final boolean isValid() {
        PriorityGoalRowGoalVariableAccessor accessor = this.accessor;
        if (accessor != null) {
            int write = accessor.onTransact().write();
            updateHierarchy.getDefaultImpl companion = o.Companion;
            // The accessor's write() value and updateHierarchy.onTransact() go to asBinder; a true
            // result makes isValid return false even when the accessor is active.
            if (!updateHierarchy.asBinder(write, updateHierarchy.onTransact()) && accessor.isActive()) {
                return true;
            }
        }
        return false;
    }

    // Set bits in mask take the source's value instead: 1 for settings, 2 for accessor.
    public static findParentViewForSubmenu copy$default(findParentViewForSubmenu source, getSearchViewTextMinWidthDp settings, PriorityGoalRowGoalVariableAccessor accessor, int mask) {
        // With mask 2, settings comes from the argument and accessor from source; mask 0 keeps
        // both arguments and mask 3 copies source entirely.
        if ((mask & 1) != 0) {
            settings = source.settings;
        }
        if ((mask & 2) != 0) {
            accessor = source.accessor;
        }
        return create(settings, accessor);
    }

    private static findParentViewForSubmenu create(getSearchViewTextMinWidthDp settings, PriorityGoalRowGoalVariableAccessor accessor) {
        return new findParentViewForSubmenu(settings, accessor);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte is ignored; it only reaches the private constructor.
         */
        public Companion(byte b) {
            this();
        }

        public static findParentViewForSubmenu asInterface() {
            return findParentViewForSubmenu.getEmpty();
        }
    }
}
