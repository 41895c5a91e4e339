/*
 * Acts as a ScopeOwner by borrowing the coroutine context of the view-model scope it holds; that
 * scope must be assigned before getCoroutineContext is called.
 */
package app;

public final class DelegatingScope implements ScopeOwner {
    java.util.concurrent.atomic.AtomicReference<Holder.Ref<ServiceHandle>> holder;
    private BookshelfViewModelScope viewModel;

    @Override // app.ScopeOwner
    public final ScopeContext getCoroutineContext() {
        return this.viewModel.getCoroutineContext();
    }
}
