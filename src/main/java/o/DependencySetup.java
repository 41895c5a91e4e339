/*
 * Holds a DependencyContainer and an enabled flag that is used when modules are loaded into it.
 * initDefault gives the container an INFO-level logger and returns the same setup it was given.
 * updateBooks flattens a module list into a set and loads that set into the container.
 */
package o;

import java.util.List;
import java.util.Set;

public final class DependencySetup {
    public static final ConstructorMarker DEFAULT_KEY = new ConstructorMarker((byte) 0);

    public final DependencyContainer container = new DependencyContainer();
    public boolean enabled = true;

    private DependencySetup() {
    }

    public static DependencySetup initDefault(DependencySetup viewModelState) {
        DependencyContainer updatedBooks = viewModelState.container;
        LogLevel loadingPlaceholder = LogLevel.INFO;
        Checks.checkNotNull(loadingPlaceholder, "");
        ContainerLogger state = PlatformTools.defaultLogger(loadingPlaceholder);

        Checks.checkNotNull(state, "");
        updatedBooks.logger = state;

        return viewModelState;
    }

    public static final void updateBooks(DependencySetup setup, List list) {

        DependencyContainer updatedBooks = setup.container;
        boolean isSyncEnabled = setup.enabled;
        Checks.checkNotNull(list, "");

        Set<DependencyModule> modules = ModuleTools.flatten(list, (Set) EmptySets.INSTANCE);

        // Definitions load before scopes, both from the same flattened set. The enabled flag is
        // read once and is passed only to the definitions load.
        updatedBooks.definitions.load(modules, isSyncEnabled);

        updatedBooks.scopes.load(modules);

    }

    public DependencySetup(byte b) {
        this();
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
