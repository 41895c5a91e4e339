/*
 * Holds the executors and item comparator used for diffing work. Builder.build supplies a shared
 * default background executor when none was set, and passes the callback executor through
 * unchanged.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorConfig<T> {
    public final Executor backgroundExecutor;
    public final DiffHelper.ItemComparator<T> diffCallback;
    private final Executor callbackExecutor;

    ExecutorConfig(Executor executor, Executor background,
                   DiffHelper.ItemComparator<T> diffCallback2) {
        this.callbackExecutor = executor;
        this.backgroundExecutor = background;
        this.diffCallback = diffCallback2;
    }

    public final Executor getCallbackExecutor() {
        return this.callbackExecutor;
    }

    public static final class Builder<T> {
        /**
         * Created lazily under LOCK as a two-thread pool, then shared by every config built
         * without its own background executor.
         */
        private static Executor defaultExecutor;

        private static final Object LOCK = new Object();
        /**
         * Public and never defaulted, so it stays null in the built config unless a caller sets
         * it.
         */
        public Executor callbackExecutor;
        private Executor backgroundExecutor;
        private final DiffHelper.ItemComparator<T> diffCallback;

        public Builder(DiffHelper.ItemComparator<T> diffCallback2) {
            this.diffCallback = diffCallback2;
        }

        public final ExecutorConfig<T> build() {
            if (this.backgroundExecutor == null) {
                synchronized (LOCK) {
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                this.backgroundExecutor = defaultExecutor;
            }
            return new ExecutorConfig<>(this.callbackExecutor, this.backgroundExecutor, this.diffCallback);
        }
    }
}
