/*
 * ViewModel factory that checks the requested class only for null. It then asks the given scope
 * for an instance built from the stored request's detail, qualifier and arguments, and casts the
 * result to the caller's type.
 */
package app;

public final class ScopedViewModelFactory<T extends androidx.lifecycle.ViewModel> implements androidx.lifecycle.ViewModelProvider.Factory {
    private final InstanceScope provider;
    private final ViewModelRequest<T> source;

    public ScopedViewModelFactory(InstanceScope scope, ViewModelRequest<T> request) {
        NullChecks.checkNotNull(scope, "");
        NullChecks.checkNotNull(request, "");
        this.provider = scope;
        this.source = request;
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> model) {
        NullChecks.checkNotNull(model, "");
        return (T) this.provider.get(this.source.detail, this.source.qualifier, this.source.arguments);
    }
}
