/*
 * Pooled wrapper that delays recycling of a resource while it is locked. obtain takes a wrapper
 * from a synchronized pool of twenty and locks it; recycle marks it recycled and, if unlocked,
 * recycles the inner resource and returns the wrapper to the pool. unlock clears the lock and
 * completes any recycle that was requested while locked.
 */
package o;

import androidx.core.util.Pools;

final class LockedResource<Z> implements ResourceHandle<Z>, ObjectPools.Poolable {
    private static final Pools.Pool<LockedResource<?>> POOL = ObjectPools.synchronizedPool(20, new ObjectPools.Factory() {
        @Override
        public final Object create() {
            return new LockedResource<>();
        }
    });
    private final RecycleVerifier verifier = new RecycleVerifier.Released();
    private ResourceHandle<Z> resource;
    private boolean isRecycled;
    private boolean locked;

    LockedResource() {
    }

    static <Z> LockedResource<Z> obtain(ResourceHandle<Z> resource) {
        LockedResource acquire = POOL.acquire();
        if (acquire == null) {
            // Thrown when the pool hands back no object.
            throw new NullPointerException("Argument must not be null");
        }
        LockedResource lockedResource = acquire;
        // Resets the flags left over from the wrapper's previous use in the pool.
        acquire.isRecycled = false;
        acquire.locked = true;
        acquire.resource = resource;
        return lockedResource;
    }

    final void unlock() {
        synchronized (this) {
            verifier.throwIfRecycled();
            if (!locked) {
                // Unlocking a wrapper a second time throws instead of being ignored.
                throw new IllegalStateException("Already unlocked");
            }
            locked = false;
            if (isRecycled) {
                recycle();
            }
        }
    }

    @Override
    public final Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Z get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final void recycle() {
        synchronized (this) {
            verifier.throwIfRecycled();
            isRecycled = true;
            if (!locked) {
                resource.recycle();
                // Dropped so the pooled wrapper does not keep the released resource reachable.
                resource = null;
                POOL.release(this);
            }
        }
    }

    @Override
    public final RecycleVerifier getVerifier() {
        return verifier;
    }
}
