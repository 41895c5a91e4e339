/*
 * Produces a dependency on each invoke(). It gets a lookup from the stored ComponentCallbacks,
 * then resolves the LogSink class through it.
 */
package o;

import android.content.ComponentCallbacks;

public final class setChangeDuration$onTransact extends accessgetBookshelfp implements BookListUiConfig {
    final ComponentCallbacks $this_inject;
    /**
     * The qualifier and parameters are always null, so only the class key selects the result.
     */
    final accessgetBookRepositoryp $qualifier = null;
    final BookListUiConfig $parameters = null;

    @Override // o.BookListUiConfig
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return findUpdatedBookByUploadId.asBinder(componentCallbacks).asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(LogSink.class), this.$qualifier, this.$parameters);
    }

    public setChangeDuration$onTransact(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
