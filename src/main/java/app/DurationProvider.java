package app;

public interface DurationProvider<V extends Subject> extends DurationSource<V> {
    int getSeconds();

    int getMinutes();

    @Override
    default long read(V cacheDir, V minDiskCacheSize, V context) {
        return (getMinutes() + getSeconds()) * 1000000L;
    }
}
