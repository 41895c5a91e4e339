/*
 * Listener contract plus a process-wide registry that holds a listener list and an executor slot.
 */
package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public interface Listener {
    public static final Registry registry = Registry.INSTANCE;

    boolean handle();

    static final class Registry {
        static final Registry INSTANCE = new Registry();
        /**
         * CopyOnWriteArrayList lets threads iterate while others add or remove, each iteration
         * seeing a snapshot.
         */
        private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
        /**
         * Volatile, so a value set on one thread is visible to getExecutor on others.
         */
        private static volatile Executor executor;

        private Registry() {
        }

        public static List<Listener> getListeners() {
            return listeners;
        }

        public static Executor getExecutor() {
            return executor;
        }
    }
}
