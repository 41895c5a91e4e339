/*
 * Factory that creates a new EventScheduler on every get and reads each of its five dependencies
 * from its Provider at that moment. Whether instances are shared therefore depends on how each
 * provider is scoped.
 */
package app;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EventSchedulerFactory implements ObjectFactory<EventScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<BackendDirectory> requestEventProvider;
    private final Provider<RetryScheduler> requestProvider;
    private final Provider<EventRepository> toastProvider;
    private final Provider<ExecutionGuard> entityProvider;

    public EventSchedulerFactory(Provider<Executor> provider, Provider<BackendDirectory> provider2, Provider<RetryScheduler> provider3, Provider<EventRepository> provider4, Provider<ExecutionGuard> provider5) {
        this.executorProvider = provider;
        this.requestEventProvider = provider2;
        this.requestProvider = provider3;
        this.toastProvider = provider4;
        this.entityProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each provider value is cast to its type and passed in the constructor's order: executor,
        // directory, retry scheduler, repository, then guard.
        return new EventScheduler((Executor) this.executorProvider.get(), (BackendDirectory) this.requestEventProvider.get(), (RetryScheduler) this.requestProvider.get(), (EventRepository) this.toastProvider.get(), (ExecutionGuard) this.entityProvider.get());
    }
}
