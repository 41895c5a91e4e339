/*
 * Turns content URIs with the authority "media" into local File objects. handles filters the URIs,
 * and createLoad pairs a ModelKey for the Uri with a fetcher. The fetcher queries the content
 * resolver for the "_data" column of the first row and reports that path as a File.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaFileLoader implements DataLoader {
    private final Context context;

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // A null Uri is rejected, and so is any other scheme or authority; a model that is not a
        // Uri fails the cast.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    static final class FilePathFetcher implements Fetcher<File> {
        private static final String[] PROJECTION = {"_data"};
        private final Context context;
        private final Uri uri;

        FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void fetch(LoadPriority priority, Fetcher.Callback<? super File> callback) {
            // A null cursor leaves the path null, which ends in onFailed below.
            Cursor cursor = this.context.getContentResolver().query(this.uri, FilePathFetcher.PROJECTION, null, null, null);
            String path = null;
            if(cursor != null) {
                try {
                    if(cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // missing; the finally block still closes the cursor, and the exception
                        // then leaves fetch.
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                }
                finally {
                    cursor.close();
                }
            }

            // A null path (no cursor or no row) and an empty string both count as failure and are
            // reported as FileNotFoundException.
            if(TextUtils.isEmpty(path)) {
                callback.onFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
                return;
            }

            callback.onDataReady(new File(path));
        }

        /**
         * The query finishes inside fetch and the cursor is already closed there, so cleanup and
         * cancel have nothing left to do.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataOrigin getOrigin() {
            return DataOrigin.LOCAL;
        }
    }

    @Override
    public DataLoader.LoadRequest createLoad(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        return new DataLoader.LoadRequest<>(new ModelKey(uri), new FilePathFetcher(this.context, uri));
    }

    public MediaFileLoader(Context context) {
        this.context = context;
    }

    public static final class Factory implements LoaderFactory<Uri, File> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        /**
         * The catalog is not consulted; each build returns a new loader over the same Context.
         */
        @Override
        public DataLoader<Uri, File> build(LoaderCatalog catalog) {
            return new MediaFileLoader(this.context);
        }
    }

}
