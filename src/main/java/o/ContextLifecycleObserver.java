/*
 * Clears a RecyclerView view pool when its context is destroyed and removes itself from the
 * registry's observer collection. The context is held only weakly, so this observer does not keep
 * it alive.
 */
package o;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class ContextLifecycleObserver implements LifecycleObserver {
    public final RecyclerView.RecycledViewPool pool;
    public final WeakReference<Context> contextRef;
    private final RecyclerPoolRegistry registry;

    public ContextLifecycleObserver(Context context, RecyclerView.RecycledViewPool pool, RecyclerPoolRegistry registry) {
        NullChecks.checkNotNullParameter(context, "");
        NullChecks.checkNotNullParameter(pool, "");
        NullChecks.checkNotNullParameter(registry, "");
        this.pool = pool;
        this.registry = registry;
        // Once the context is collected, get() returns null, and ContextState.isDestroyed decides
        // how that case is treated.
        contextRef = new WeakReference(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onContextDestroyed() {
        RecyclerPoolRegistry registry = this.registry;
        NullChecks.checkNotNullParameter(this, "");
        // Once the context is gone, drop its pooled views and unregister
        if (ContextState.isDestroyed(contextRef.get())) {
            pool.clear();
            registry.observers.remove(this);
        }
    }
}
