/*
 * Declares a resource loader keyed by name and flags; the default request-based load and unload
 * log the request, then delegate to the name-and-flags methods.
 */
package o;

import java.util.List;

public interface ResourceLoader {
    default LoadResult load(LoadRequest loadRequest) {
        LoadLogger.log(loadRequest, "");
        return load(loadRequest.name, loadRequest.flags);
    }

    LoadResult load(String name, int flags);

    default void unload(LoadRequest loadRequest) {
        LoadLogger.log(loadRequest, "");
        release(loadRequest.name, loadRequest.flags);
    }

    void release(String name, int flags);

    void onLoaded(LoadResult loadResult);

    void cancel(String name);

    List<String> names();
}
