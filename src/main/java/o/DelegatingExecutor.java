/*
 * Executor that runs nothing itself; it hands each runnable, together with the holder's asBinder
 * field, to removeTrailingSlash.onTransact.
 */
package o;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final setWindowFlag holder;

    @Override
    public final void execute(Runnable runnable) {
        removeTrailingSlash.onTransact(this.holder.asBinder, runnable);
    }

    public DelegatingExecutor(setWindowFlag holder) {
        this.holder = holder;
    }
}
