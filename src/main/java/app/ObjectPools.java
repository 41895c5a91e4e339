/*
 * Builds object pools on top of androidx SynchronizedPool. When the pool is empty, a factory
 * creates a fresh object, and a reset hook runs on each release. Objects implementing Poolable
 * have their StateHolder flag cleared when handed out and set when returned, so their released
 * state can be tracked. List pools clear each list before it goes back.
 */
package app;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // app.ObjectPools.Resetter
        public final void reset(Object obj) {
        }
    };

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        StateHolder getStateHolder();
    }

    public interface Factory<T> {
        T create();
    }

    public static <T extends Poolable> Pools.Pool<T> createPool(int i, Factory<T> factory) {
        // Poolable objects are not reset on release; only their released flag changes. The size i
        // caps how many idle objects the pool keeps.
        return new FactoryPool(new Pools.SynchronizedPool(i), factory, NO_OP_RESETTER);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        // The pool keeps at most 20 idle lists; a released list beyond that is not stored, and
        // release returns false.
        return new FactoryPool(new Pools.SynchronizedPool(20), new Factory() {
            @Override // app.ObjectPools.Factory
            public final Object create() {
                return new ArrayList();
            }
        }, new Resetter() {
            @Override // app.ObjectPools.Resetter
            public final void reset(Object obj) {
                ((List) obj).clear();
            }
        });
    }

    static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // androidx.core.util.Pools.Pool
        public final T acquire() {
            T acquire = this.pool.acquire();
            // When the pool is empty, a new object is built instead of returning null, so acquire
            // always yields an instance.
            if (acquire == null) {
                acquire = this.factory.create();
                Log.isLoggable("FactoryPools", 2);
            }
            if (acquire instanceof Poolable) {
                ((Poolable) acquire).getStateHolder().setReleased(false);
            }
            return acquire;
        }

        @Override // androidx.core.util.Pools.Pool
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getStateHolder().setReleased(true);
            }
            // The reset runs before the object re-enters the pool, so a later acquire never sees
            // old contents. The object is still flagged and reset when the pool is full, and
            // releasing one already in the pool makes the androidx pool throw
            // IllegalStateException after the reset.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
