/*
 * Decides, per data origin and encode mode, which kinds of loaded data get cached: source data,
 * resource data, remote data and transformed output. The static block builds ready-made policies
 * and assigns three of them to ALL, DATA and NONE. Each policy is a stateless anonymous subclass,
 * so the shared constants can be queried from anywhere without coordination. Every origin test
 * uses reference equality on DataOrigin and EncodeMode, so a null origin simply fails each ==
 * check and falls through to the non-matching branch.
 */
package app;

public abstract class CachePolicy {
    /**
     * Assigned exactly once in the static block below and never reassigned afterwards.
     */
    public static final CachePolicy ALL;
    public static final CachePolicy DATA;
    public static final CachePolicy NONE;

    public abstract boolean cachesRemote(DataOrigin source);

    public abstract boolean cachesResource();

    public abstract boolean cachesSource();

    /**
     * The boolean flag only changes the outcome in ALL, where it must be true before
     * DATA_DISK_CACHE counts.
     */
    public abstract boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode);

    static {
        new CachePolicy() {
            @Override // app.CachePolicy
            public final boolean cachesSource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesResource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesRemote(DataOrigin source) {
                return source == DataOrigin.REMOTE;
            }

            @Override // app.CachePolicy
            public final boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode) {
                return (source == DataOrigin.RESOURCE_DISK_CACHE || source == DataOrigin.MEMORY_CACHE) ? false : true;
            }
        };
        // Answers false to every question, whatever origin or mode is passed.
        NONE = new CachePolicy() {
            @Override // app.CachePolicy
            public final boolean cachesSource() {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesResource() {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesRemote(DataOrigin source) {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode) {
                return false;
            }
        };
        // Keeps resource data but not source data, and never keeps transformed output.
        DATA = new CachePolicy() {
            @Override // app.CachePolicy
            public final boolean cachesSource() {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesResource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesRemote(DataOrigin source) {
                // True for every origin except DATA_DISK_CACHE and MEMORY_CACHE. For example,
                // REMOTE gives true, MEMORY_CACHE gives false, and a null origin gives true.
                return (source == DataOrigin.DATA_DISK_CACHE || source == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override // app.CachePolicy
            public final boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode) {
                return false;
            }
        };
        new CachePolicy() {
            @Override // app.CachePolicy
            public final boolean cachesSource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesResource() {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesRemote(DataOrigin source) {
                return false;
            }

            @Override // app.CachePolicy
            public final boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode) {
                return (source == DataOrigin.RESOURCE_DISK_CACHE || source == DataOrigin.MEMORY_CACHE) ? false : true;
            }
        };
        // Keeps both source and resource data, but keeps remote data only when the origin is
        // REMOTE.
        ALL = new CachePolicy() {
            @Override // app.CachePolicy
            public final boolean cachesSource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesResource() {
                return true;
            }

            @Override // app.CachePolicy
            public final boolean cachesRemote(DataOrigin source) {
                return source == DataOrigin.REMOTE;
            }

            @Override // app.CachePolicy
            public final boolean cachesTransformed(boolean z, DataOrigin source, EncodeMode mode) {
                // Only a LOCAL origin, or DATA_DISK_CACHE with the flag set, reaches the mode
                // test; for example, flag false with DATA_DISK_CACHE and TRANSFORMED gives false,
                // and flag true with the same inputs gives true.
                if ((z && source == DataOrigin.DATA_DISK_CACHE) || source == DataOrigin.LOCAL) {
                    // Even on a qualifying origin, only TRANSFORMED mode returns true.
                    return mode == EncodeMode.TRANSFORMED;
                }
                return false;
            }
        };
    }
}
