/*
 * Configures a getModelCache in the "image_manager_disk_cache" subfolder of the app cache
 * directory, with the limit 262144000, which is 250 × 1024 × 1024.
 */
package o;

import android.content.Context;

import java.io.File;

public final class getLoadStateFlow extends getModelCache {
    public getLoadStateFlow(final Context context) {
        this(context, "image_manager_disk_cache");
    }

    private getLoadStateFlow(final Context context, final String diskCacheName) {
        super(new getModelCache.onTransact() {
            @Override
            public final File getCacheDir() {
                File cacheDir = context.getCacheDir();
                // The directory is resolved lazily on each getCacheDir call. The result is null if
                // the context has no cache directory, and the cache directory itself if no name is
                // given.
                if (cacheDir == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDir, diskCacheName);
                }
                return cacheDir;
            }
        }, 262144000L);
    }
}
