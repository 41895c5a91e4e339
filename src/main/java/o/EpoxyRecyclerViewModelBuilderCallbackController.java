/*
 * Looks up cached files on disk and starts a load from one of them. isReady pairs each of the
 * helper's types with each class the registry returns, builds a callbacklambda0 key and looks it
 * up in the disk cache. On a hit, it tries that file's loaders in order until one has a path to
 * the target class, then starts it with this object as the callback. The type, class and loader
 * indexes are fields, so a later isReady call resumes where the last one stopped. onDataReady and
 * asInterface report back through callback, tagged RESOURCE_DISK_CACHE.
 */
package o;

import java.io.File;
import java.util.List;

final class EpoxyRecyclerViewModelBuilderCallbackController implements clearPreloaders, unbind.asInterface<Object> {
    /**
     * The type whose cache key produced a file; it is reported in onDataReady.
     */
    private getViewType matchedType;
    private int loaderIndex;
    /**
     * Volatile so that a thread calling onTransact sees the latest load that isReady assigned.
     */
    private volatile appUpdateChecksCounter.asInterface<?> currentLoad;
    private callbacklambda0 cacheKey;
    private final dpToPx<?> helper;
    private final clearPreloaders.e1 callback;
    private File cacheFile;
    private List<appUpdateChecksCounter<File, ?>> loaders;
    /**
     * Starting at type 0 and class -1 means the first increment selects the pair (0, 0).
     */
    private int typeIndex = 0;
    private int classIndex = -1;

    EpoxyRecyclerViewModelBuilderCallbackController(dpToPx<?> helper, clearPreloaders.e1 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // o.clearPreloaders
    public final boolean isReady() {
        boolean started;
        int primaryParam;
        int secondaryParam;
        List<getViewType> types = this.helper.e1();
        // With no types, no cache key can be built, so no load starts.
        if (types.isEmpty()) {
            return false;
        }
        dpToPx<?> current = this.helper;
        List<Class<?>> classes = current.e1.AudioAttributesCompatParcelizer.onTransact(current.read.getClass(), this.helper.IconCompatParcelizer, this.helper.MediaBrowserCompatItemReceiver);
        if (classes.isEmpty()) {
            // When the target is File itself, an empty class list just returns false; for any
            // other target it throws.
            if (File.class.equals(this.helper.MediaBrowserCompatItemReceiver)) {
                return false;
            }
            StringBuilder sb = new StringBuilder("Failed to find any load path from ");
            sb.append(this.helper.read.getClass());
            sb.append(" to ");
            dpToPx<?> target = this.helper;
            sb.append(target.MediaBrowserCompatItemReceiver);
            throw new IllegalStateException(sb.toString());
        }
        // Walk every (type, class) pair until a cached file is found whose loaders can start a load.
        while (true) {
            List<appUpdateChecksCounter<File, ?>> list = this.loaders;
            started = false;
            // Loaders left from an earlier cache hit are tried before the walk moves on to the
            // next pair.
            if (list != null && (this.loaderIndex < this.loaders.size())) {
                this.currentLoad = null;
                while (!started && (this.loaderIndex < this.loaders.size())) {
                    List<appUpdateChecksCounter<File, ?>> list2 = this.loaders;
                    int index = this.loaderIndex;
                    // The index advances before the call, so a loader that returned null or was
                    // rejected is not tried again on the next isReady call.
                    this.loaderIndex = index + 1;
                    this.currentLoad = list2.get(index).onTransact(this.cacheFile, this.helper.AudioAttributesImplApi26Parcelizer, this.helper.getDefaultImpl, this.helper.RemoteActionCompatParcelizer);
                    if (this.currentLoad != null) {
                        // The load starts only if the registry has a path from the loader's data
                        // class to the target; otherwise the next loader is tried.
                        if (this.helper.e1.AudioAttributesCompatParcelizer.asBinder(this.currentLoad.asBinder.asBinder(), this.helper.IconCompatParcelizer, this.helper.MediaBrowserCompatItemReceiver) != null) {
                            this.currentLoad.asBinder.asBinder(this.helper.write, this);
                            started = true;
                        }
                    }
                }
                // Returns false once the loaders run out; the next call sees loaderIndex at the
                // list size and moves on to new pairs.
                return started;
            }
            int nextClassIndex = this.classIndex + 1;
            this.classIndex = nextClassIndex;
            // With 2 types and 3 classes, the pairs go (0,0), (0,1), (0,2), (1,0), (1,1), (1,2);
            // after that typeIndex becomes 2 and false is returned.
            if (nextClassIndex >= classes.size()) {
                int nextTypeIndex = this.typeIndex + 1;
                this.typeIndex = nextTypeIndex;
                if (nextTypeIndex >= types.size()) {
                    return false;
                }
                this.classIndex = 0;
            }
            getViewType type = types.get(this.typeIndex);
            Class<?> cls = classes.get(this.classIndex);
            onMutation resolved = this.helper.getDefaultImpl(cls);
            NoOpControllerHelper controllerHelper = this.helper.e1.asInterface;
            getViewType baseType = this.helper.AudioAttributesImplBaseParcelizer;
            primaryParam = this.helper.AudioAttributesImplApi26Parcelizer;
            secondaryParam = this.helper.getDefaultImpl;
            this.cacheKey = new callbacklambda0(controllerHelper, type, baseType, primaryParam, secondaryParam, resolved, cls, this.helper.RemoteActionCompatParcelizer);
            // A null result means this pair has no cache entry, and the loop tries the next pair.
            this.cacheFile = this.helper.asBinder.getDefaultImpl().asInterface(this.cacheKey);
            if (this.cacheFile != null) {
                this.matchedType = type;
                // A hit replaces the loader list and resets loaderIndex to 0, so the next pass
                // through the loop tries these loaders.
                this.loaders = this.helper.e1.AudioAttributesCompatParcelizer.onTransact(this.cacheFile);
                this.loaderIndex = 0;
            }
        }
    }

    @Override // o.clearPreloaders
    public final void onTransact() {
        // The local copy keeps the null check and the call on the same object even if isReady
        // replaces currentLoad.
        appUpdateChecksCounter.asInterface<?> load = this.currentLoad;
        if (load != null) {
            load.asBinder.getDefaultImpl();
        }
    }

    @Override // o.unbind.asInterface
    public final void onDataReady(Object obj) {
        // Passes the data on with the matched type, the current load's asBinder and the cache key,
        // reading currentLoad as set when the load started.
        this.callback.asInterface(this.matchedType, obj, this.currentLoad.asBinder, DataSource.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override // o.unbind.asInterface
    public final void asInterface(Exception exc) {
        // Failures go to the callback with the same cache key and RESOURCE_DISK_CACHE source.
        this.callback.onTransact(this.cacheKey, exc, this.currentLoad.asBinder, DataSource.RESOURCE_DISK_CACHE);
    }
}
