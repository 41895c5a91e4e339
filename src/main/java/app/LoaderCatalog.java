/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds DataLoaders from them on request. A lookup matches an entry when the entry's model
 * class, and for getLoader also its data class, is the requested class or a supertype of it.
 * Factories may call back into the catalog while they are being built. The inProgress set marks
 * the entries currently building so that such nested lookups skip them, and all lookups hold the
 * catalog's monitor, which the same thread may re-enter.
 */
package app;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LoaderCatalog {
    static final class LoaderSetup {
        LoaderSetup() {
        }
    }

    public static final class Entry<Model, Data> {
        final Class<Data> dataClass;
        final LoaderFactory<? extends Model, ? extends Data> factory;
        final Class<Model> modelClass;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, LoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    /**
     * Fallback loader that accepts no model and creates no load; getLoader returns it when the
     * only possible matches were skipped as in progress.
     */
    static final class EmptyLoader implements DataLoader<Object, Object> {
        @Override
        public boolean handles(Object model) {
            return false;
        }

        @Override
        public DataLoader.LoadRequest<Object> createLoad(Object model, int width, int height, LoadOptions options) {
            return null;
        }
    }

    private static final LoaderSetup EMPTY_REGISTRY;
    private static final DataLoader<Object, Object> EMPTY_LOADER;
    public final List<Entry<?, ?>> entries;
    private final Set<Entry<?, ?>> inProgress;
    private final Pools.Pool<List<Throwable>> pool;
    private final LoaderSetup registry;

    static {
        EMPTY_REGISTRY = new LoaderSetup();
        EMPTY_LOADER = new EmptyLoader();
    }

    private LoaderCatalog(Pools.Pool<List<Throwable>> pool, LoaderSetup registry) {
        this.entries = new ArrayList<>();
        this.inProgress = new HashSet<>();
        this.pool = pool;
        this.registry = registry;
    }

    public LoaderCatalog(Pools.Pool<List<Throwable>> pool) {
        this(pool, LoaderCatalog.EMPTY_REGISTRY);
    }

    /**
     * A factory that returns null causes a NullPointerException rather than a null loader in the
     * results.
     */
    private <Model, Data> DataLoader<Model, Data> buildLoader(Entry<?, ?> entry) {
        DataLoader loader = entry.factory.build(this);
        if(loader == null) {
            throw new NullPointerException("Argument must not be null");
        }

        return loader;
    }

    // Entries that are currently being built are skipped to avoid endless recursion.
    final <Model> List<DataLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
        List list;
        synchronized(this) {
            try {
                list = new ArrayList<>();
                for(Entry<?, ?> entry : this.entries) {
                    if(this.inProgress.contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                        continue;
                    }

                    // The entry is marked while its factory runs, so a nested lookup from that
                    // factory does not build it again.
                    this.inProgress.add(entry);
                    list.add(this.buildLoader(entry));
                    this.inProgress.remove(entry);
                }
            }
            catch(Throwable throwable) {
                // Clearing the whole set on failure keeps a failed build from leaving entries
                // marked, which would make later lookups skip them silently.
                this.inProgress.clear();
                throw throwable;
            }
        }

        return list;
    }

    /**
     * Returns each matching data class once, in order of first appearance; an entry whose data
     * class is already listed is not checked again.
     */
    final List<Class<?>> getDataClasses(Class<?> modelClass) {
        List list;
        synchronized(this) {
            list = new ArrayList<>();
            for(Entry<?, ?> entry : this.entries) {
                if(list.contains(entry.dataClass)) {
                    continue;
                }

                if(entry.modelClass.isAssignableFrom(modelClass)) {
                    list.add(entry.dataClass);
                }
            }
        }

        return list;
    }

    public <Model, Data> DataLoader<Model, Data> getLoader(Class<Model> modelClass, Class<Data> dataClass) {
        synchronized(this) {
            try {
                List list = new ArrayList<>();
                boolean skipped = false;
                for(Entry<?, ?> entry : this.entries) {
                    if(this.inProgress.contains(entry)) {
                        skipped = true;
                    }
                    else if(entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                        this.inProgress.add(entry);
                        list.add(this.buildLoader(entry));
                        this.inProgress.remove(entry);
                    }
                }

                // With several matches, the loaders are wrapped in one CompositeLoader that shares
                // the pool; with exactly one match, that loader is returned directly.
                if(list.size() > 1) {
                    return new CompositeLoader<>(list, this.pool);
                }

                if(list.size() == 1) {
                    return (DataLoader) list.get(0);
                }

                // For example, if an entry's factory itself calls getLoader(Uri.class,
                // InputStream.class), that entry is skipped and sets this flag. When no other
                // entry matches, the caller then gets the empty loader instead of
                // MissingLoaderException. Any in-progress entry sets the flag, whether or not it
                // would have matched.
                if(skipped) {
                    return (DataLoader<Model, Data>) LoaderCatalog.EMPTY_LOADER;
                }

                throw new LoadErrors.MissingLoaderException(modelClass, dataClass);
            }
            catch(Throwable throwable) {
                this.inProgress.clear();
                throw throwable;
            }
        }
    }
}
