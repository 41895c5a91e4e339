/*
 * Supplies a loader that uses the model itself as the loaded data. Its load data pairs a cache key
 * built from the model with a fetcher that returns that same model. One shared loader and one
 * shared factory instance are handed out through getInstance.
 */
package app;

public final class IdentityModelLoaderFactory<Model> implements ModelDataLoader<Model, Model> {
    private static final IdentityModelLoaderFactory<?> INSTANCE = new IdentityModelLoaderFactory<>();

    public static <T> IdentityModelLoaderFactory<T> getInstance() {
        // The unchecked cast is sound because the loader has no fields of type Model.
        return (IdentityModelLoaderFactory<T>) INSTANCE;
    }

    @Deprecated
    public IdentityModelLoaderFactory() {
    }

    @Override
    public final ModelDataLoader.LoadData<Model> buildLoadData(final Model model, final int width, final int height, final LoadOptions options) {
        return new ModelDataLoader.LoadData<>(new ObjectCacheKey(model), new FixedDataFetcher<>(model));
    }

    @Override
    public final boolean handles(final Model model) {
        return true;
    }

    public static final class Factory<Model> implements ModelDataLoaderFactory<Model, Model> {
        private static final Factory<?> instance;

        @Deprecated
        public Factory() {
        }

        public static <Model> Factory<Model> getInstance() {
            return (Factory<Model>)Factory.instance;
        }

        @Override
        public final ModelDataLoader<Model, Model> build(final LoaderRegistry registry) {
            return IdentityModelLoaderFactory.getInstance();
        }

        static {
            instance = new Factory<>();
        }
    }

    /**
     * Holds the model and passes it to the callback straight away on the calling thread, so cancel
     * and cleanup have nothing to stop or release.
     */
    static final class FixedDataFetcher<Model> implements ModelDataFetcher<Model> {
        private final Model model;

        FixedDataFetcher(final Model model) {
            this.model = model;
        }

        @Override
        public final void loadData(final LoadPriority priority, final ModelDataFetcher.Callback<? super Model> callback) {
            callback.onDataReady(this.model);
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final DataOrigin getDataSource() {
            return DataOrigin.LOCAL;
        }

        @Override
        public final Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass instance reports the subclass
            // rather than Model.
            return (Class<Model>)this.model.getClass();
        }
    }
}
