/*
 * Accepts http and https Uris and rewraps them as WebUrl for a WebUrl loader. The Factory looks up
 * that loader in the registry for InputStream data.
 */
package app;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelDataLoader {
    private static final Set<String> SCHEMES;
    private final ModelDataLoader<WebUrl, Data> uriLoader;

    public HttpUriLoader(final ModelDataLoader<WebUrl, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean handles(final Object model) {
        final Uri uri = (Uri) model;
        // The scheme match is exact, so an upper-case scheme or a Uri without a scheme is
        // rejected.
        return HttpUriLoader.SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelDataLoader.LoadData buildLoadData(final Object model, final int tmpWidth, final int tmpHeight, final LoadOptions options) {
        final Uri uri = (Uri) model;
        // Only the Uri's string form is passed on; the size and options go to the delegate
        // unchanged.
        return this.uriLoader.buildLoadData(new WebUrl(uri.toString()), tmpWidth, tmpHeight, options);
    }

    static {
        SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));
    }

    public static final class Factory implements ModelDataLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelDataLoader<Uri, InputStream> build(final LoaderRegistry registry) {
            return new HttpUriLoader(registry.getLoader(WebUrl.class, InputStream.class));
        }
    }
}
