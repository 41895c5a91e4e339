/*
 * Caches, per model class, the unmodifiable list of loaders that the catalog builds for it, so
 * each model class triggers factory builds only on its first getLoaders call. Data-class queries
 * are not cached and go straight to the catalog under the registry's lock.
 */
package app;

import androidx.core.util.Pools;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoaderRegistry {
    public static final class LoaderCache {
        public final Map<Class<?>, Entry<?>> entries;

        LoaderCache() {
            this.entries = new HashMap<>();
        }

        static final class Entry<Model> {
            final List<DataLoader<Model, ?>> loaders;

            public Entry(List<DataLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }

    public final LoaderCache cache;
    public final LoaderCatalog loaders;

    private LoaderRegistry(LoaderCatalog loaders) {
        this.cache = new LoaderCache();
        this.loaders = loaders;
    }

    public LoaderRegistry(Pools.Pool<List<Throwable>> pool) {
        this(new LoaderCatalog(pool));
    }

    public final <A> List<DataLoader<A, ?>> getLoaders(Class<A> modelClass) {
        List list;
        synchronized(this) {
            // An absent entry and an entry holding a null list are both treated as a miss.
            LoaderCache.Entry entry = this.cache.entries.get(modelClass);
            if(entry == null) {
                list = null;
            }
            else {
                list = entry.loaders;
            }

            if(list == null) {
                list = Collections.unmodifiableList(this.loaders.getLoaders(modelClass));
                // The miss was checked under this same lock, so an earlier value is not expected
                // here; if put returns one, IllegalStateException is thrown.
                if(((LoaderCache.Entry<?>)this.cache.entries.put(modelClass, new LoaderCache.Entry<>(list))) != null) {
                    throw new IllegalStateException("Already cached loaders for model: " + modelClass);
                }
            }
        }

        return list;
    }

    public final List<Class<?>> getDataClasses(Class<?> modelClass) {
        List list;
        synchronized(this) {
            list = this.loaders.getDataClasses(modelClass);
        }

        return list;
    }
}
