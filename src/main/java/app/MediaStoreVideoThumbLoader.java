/*
 * Builds load data for video thumbnails of MediaStore content Uris, using a thumbnail fetcher with
 * a video query on the app's content resolver. It does so only for small target sizes and one
 * particular frame option value.
 */
package app;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class MediaStoreVideoThumbLoader implements ModelDataLoader {
    private final Context appContext;

    public MediaStoreVideoThumbLoader(final Context context) {
        // The application context is kept so the loader does not hold on to the context it was
        // built with, such as an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(final Object model) {
        final Uri uri = (Uri) model;
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority()) && uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelDataLoader.LoadData buildLoadData(final Object model, final int tmpWidth, final int tmpHeight, final LoadOptions options) {
        final Uri uri = (Uri) model;
        // Both sizes must be known and at most 512 by 384. For example, 256x192 passes while
        // 600x300 returns null.
        if (tmpWidth == Integer.MIN_VALUE || tmpHeight == Integer.MIN_VALUE || tmpWidth > 512 || tmpHeight > 384) {
            return null;
        }
        final LoadOption frameOption = VideoOptions.frame;
        // An unset frame option falls back to its default value, and only a value of exactly -1
        // goes on to build load data.
        final Long n = (Long) (options.values.containsKey(frameOption) ? options.values.get(frameOption) : frameOption.defaultValue);
        if (n == null || n != -1L) {
            return null;
        }
        return new ModelDataLoader.LoadData<>(new ObjectCacheKey(uri), ThumbnailFetcher.create(this.appContext, uri, new ThumbnailFetcher.VideoThumbnailQuery(this.appContext.getContentResolver())));
    }

    public static final class Factory implements ModelDataLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(final Context context) {
            this.context = context;
        }

        @Override
        public final ModelDataLoader<Uri, InputStream> build(final LoaderRegistry registry) {
            return new MediaStoreVideoThumbLoader(this.context);
        }
    }
}
