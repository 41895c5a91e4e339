/*
 * Manages image load requests for one lifecycle owner. The constructor registers the manager with
 * the lifecycle, a connectivity monitor and the Glide instance's manager list, and locks a copy of
 * the global default options. Lifecycle callbacks pause and resume the tracked requests through
 * the shared requestTracker and targetTracker. When connectivity comes back, unfinished requests
 * restart. onDestroy undoes every registration, so a manager can be destroyed only once.
 */
package app;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoadManager implements ComponentCallbacks2, HomeActivity {
    private static final LoadOptions bitmapOptions;
    private LoadOptions lockedOptions;
    private final ConnectivityMonitor connectivityMonitor;
    private Context context;
    Glide glide;
    final LoadTargets targetTracker = new LoadTargets();
    /**
     * Used when construction runs on a background thread. Adding the manager as a lifecycle
     * listener is then posted, and onDestroy cancels the post in case it has not run yet.
     */
    private final Runnable registerRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            LoadManager.this.lifecycle.addListener(LoadManager.this);
        }
    };
    final CopyOnWriteArrayList<LoadListener<Object>> listeners;
    final LifecycleHost lifecycle;
    private final TreeNode treeNode;
    private final LoadTracker requestTracker;
    private boolean paused;

    static {
        // The Bitmap preset is locked because every bitmapBuilder call applies this same shared
        // instance.
        LoadOptions options = new LoadOptions().forType(Bitmap.class);
        options.locked = true;
        bitmapOptions = options;
        BaseLoadOptions imageOptions = new LoadOptions().forType(ImageResource.class);
        imageOptions.locked = true;
        new LoadOptions().withStrategy(CacheStrategy.PRESET).withPriority(LoadPriority.LOW).finish();
    }

    /**
     * When connectivity returns, each request that is neither complete nor cleared is cleared
     * first. It then begins again at once, or goes into pending while the tracker is paused.
     */
    final class MonitorListener implements ConnectivityMonitor.Listener {
        private final LoadTracker tracker;
        private LoadManager owner = LoadManager.this;

        MonitorListener(LoadTracker tracker) {
            this.tracker = tracker;
        }

        @Override // app.ConnectivityMonitor.Listener
        public final void onChanged(boolean connected) {
            if (connected) {
                // Locks the manager, the same monitor that onStart and onStop hold, so a restart
                // cannot overlap a pause or resume.
                synchronized (this.owner) {
                    // Iterating a snapshot keeps the loop steady while clear and begin change the
                    // tracked set.
                    Iterator it = Utils.snapshot(this.tracker.requests).iterator();
                    while (it.hasNext()) {
                        LoadRequest request = (LoadRequest) it.next();
                        if (!request.isComplete() && !request.isCleared()) {
                            request.clear();
                            if (this.tracker.paused) {
                                this.tracker.pending.add(request);
                            } else {
                                request.begin();
                            }
                        }
                    }
                }
            }
        }
    }

    private LoadManager(Glide glide, LifecycleHost lifecycle, TreeNode treeNode, LoadTracker requestTracker, MonitorFactory monitorFactory, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        // The monitor gets the application context and reports changes to a listener bound to this
        // manager's tracker.
        ConnectivityMonitor monitor = monitorFactory.create(context.getApplicationContext(), new MonitorListener(requestTracker));
        this.connectivityMonitor = monitor;
        if (Utils.isBackgroundThread()) {
            Utils.post(this.registerRunnable);
        } else {
            this.lifecycle.addListener(this);
        }
        this.lifecycle.addListener(monitor);
        // Copies Glide's listener list, so later changes to either list do not reach the other.
        this.listeners = new CopyOnWriteArrayList<>(glide.asBinder.onTransact);
        BaseLoadOptions defaults = glide.asBinder.asInterface();
        synchronized (this) {
            LoadOptions options = (LoadOptions) defaults.copy();
            // The copy is locked with autoClone set. The exception fires only when the copy is
            // already locked and autoClone is off.
            if (!options.locked || options.autoClone) {
                options.autoClone = true;
                options.locked = true;
                this.lockedOptions = options;
            } else {
                throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
            }
        }
        // A manager may appear in Glide's shared list only once. A second add throws.
        synchronized (glide.asInterface_3) {
            if (!glide.asInterface_3.contains(this)) {
                glide.asInterface_3.add(this);
            } else {
                throw new IllegalStateException("Cannot register already registered manager");
            }
        }
    }

    public LoadManager(Glide glide, LifecycleHost lifecycle, TreeNode treeNode, Context context) {
        this(glide, lifecycle, treeNode, new LoadTracker(), glide.onTransact, context);
    }

    @Override // app.HomeActivity
    public final synchronized void onDestroy() {
        this.targetTracker.onDestroy();
        for (LoadTarget<?> target : Utils.snapshot(this.targetTracker.targets)) {
            if (target != null) {
                clear(target);
            }
        }
        this.targetTracker.targets.clear();
        LoadTracker tracker = this.requestTracker;
        Iterator it = Utils.snapshot(tracker.requests).iterator();
        while (it.hasNext()) {
            tracker.clearAndRemove((LoadRequest) it.next());
        }
        tracker.pending.clear();
        this.lifecycle.removeListener(this);
        this.lifecycle.removeListener(this.connectivityMonitor);
        Utils.cancel(this.registerRunnable);
        Glide glide = this.glide;
        synchronized (glide.asInterface_3) {
            if (glide.asInterface_3.contains(this)) {
                glide.asInterface_3.remove(this);
            } else {
                throw new IllegalStateException("Cannot unregister not yet registered manager");
            }
        }
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
    }

    @Override // app.HomeActivity
    public final synchronized void onStart() {
        LoadTracker tracker = this.requestTracker;
        tracker.paused = false;
        for (LoadRequest request : Utils.snapshot(tracker.requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        tracker.pending.clear();
        this.targetTracker.onStart();
    }

    @Override // app.HomeActivity
    public final synchronized void onStop() {
        LoadTracker tracker = this.requestTracker;
        tracker.paused = true;
        for (LoadRequest request : Utils.snapshot(tracker.requests)) {
            if (request.isRunning()) {
                request.pause();
                tracker.pending.add(request);
            }
        }
        this.targetTracker.onStop();
    }

    /**
     * Each builder shares this manager's Glide instance and context.
     */
    public final <ResourceType> LoadBuilder<ResourceType> builder(Class<ResourceType> resourceClass) {
        return new LoadBuilder<>(this.glide, this, resourceClass, this.context);
    }

    public final LoadBuilder<Bitmap> bitmapBuilder() {
        return builder(Bitmap.class).apply(bitmapOptions);
    }

    /**
     * untrack returns true both when the target had no request and when this manager removed it.
     * In either case nothing more is done. Otherwise Glide gets the target through onTransact, and
     * only when that returns false is a request here detached and cleared.
     */
    public void clear(LoadTarget<?> target) {
        boolean untracked = untrack(target);
        LoadRequest request = target.getRequest();
        if (!untracked && !this.glide.onTransact(target) && request != null) {
            target.setRequest((LoadRequest) null);
            request.clear();
        }
    }

    /**
     * Returns false only when the target holds a request that this tracker did not remove, and
     * leaves that target untouched.
     */
    public final boolean untrack(LoadTarget<?> target) {
        synchronized (this) {
            LoadRequest request = target.getRequest();
            if (request != null) {
                if (this.requestTracker.clearAndRemove(request)) {
                    this.targetTracker.targets.remove(target);
                    target.setRequest((LoadRequest) null);
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The read is synchronized so callers see the options set in the constructor under the same
     * lock.
     */
    final LoadOptions getLockedOptions() {
        LoadOptions options;
        synchronized (this) {
            options = this.lockedOptions;
        }
        return options;
    }

    @Override // java.lang.Object
    public final synchronized String toString() {
        return super.toString() + "{tracker=" + this.requestTracker + ", treeNode=" + this.treeNode + "}";
    }
}
