/*
 * Supplies a FileCache rooted at the provider's cache directory, or returns null when the provider
 * gives no directory or the path neither is a directory nor can be created.
 */
package o;

import java.io.File;

public class DiskCacheFactory implements PagingDataEpoxyController.asBinder {
    // the size argument is not used; the limit is fixed at 250 MB
    private final long maxSize = 262144000;
    private final Application cacheDirProvider;

    public interface Application {
        File getCacheDir();
    }

    public DiskCacheFactory(Application cacheDirProvider, long size) {
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override // o.PagingDataEpoxyController.asBinder
    public final PagingDataEpoxyController getDefaultImpl() {
        File cacheDir = this.cacheDirProvider.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // A path that exists as a regular file fails both isDirectory and mkdirs, so null is
        // returned instead of a cache over a file.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }
        long size = this.maxSize;
        return new FileCache(cacheDir, size);
    }
}
