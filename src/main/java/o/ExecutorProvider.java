package o;

import java.util.concurrent.Executor;

/**
 * Supplies a dispatcher and an executor. The default execute sends work to the dispatcher, not to
 * getExecutor, and asCoroutineDispatcher wraps that same dispatcher.
 */
public interface ExecutorProvider {
    getKeyReuseSupported getDispatcher();

    Executor getExecutor();

    default void execute(Runnable runnable) {
        getDispatcher().execute(runnable);
    }

    default BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4 asCoroutineDispatcher() {
        return getOnBookshelfMenuClickListener.asInterface(getDispatcher());
    }
}
