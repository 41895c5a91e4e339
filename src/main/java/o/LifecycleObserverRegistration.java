/*
 * Deferred action that, when invoked, attaches a new drainQueue observer to the held owner's
 * lifecycle and returns Unit.
 */
package o;

import androidx.lifecycle.LifecycleObserver;

import kotlin.Unit;

public final class LifecycleObserverRegistration implements BookListUiConfig {
    public final DispatchQueueExternalSyntheticLambda0 lifecycleOwner;

    @Override
    public final Object invoke() {
        DispatchQueueExternalSyntheticLambda0 lifecycleOwner = this.lifecycleOwner;
        // Each invocation adds one more observer, and that observer receives the same owner.
        lifecycleOwner.getLifecycle().addObserver((LifecycleObserver) new drainQueue(lifecycleOwner));
        return Unit.INSTANCE;
    }

    public LifecycleObserverRegistration(DispatchQueueExternalSyntheticLambda0 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
