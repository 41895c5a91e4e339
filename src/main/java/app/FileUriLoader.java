/*
 * Turns a string path or URI into a Uri and hands it to a Uri-based loader for the requested data
 * type. The three nested factories each build one around the registry's Uri loader: for asset file
 * descriptors, parcel file descriptors or input streams.
 */
package app;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class FileUriLoader<Data> implements ModelDataLoader {
    private final ModelDataLoader<Uri, Data> uriLoader;

    public FileUriLoader(final ModelDataLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean handles(final Object model) {
        // Accepts every model. Whether the string is usable is decided in buildLoadData, which can
        // still return null.
        return true;
    }

    @Override
    public final ModelDataLoader.LoadData buildLoadData(final Object model, final int width, final int height, final LoadOptions options) {
        final String s = (String) model;
        Uri fromFile = null;
        if (!TextUtils.isEmpty((CharSequence)s)) {
            if (s.charAt(0) == '/') {
                fromFile = Uri.fromFile(new File(s));
            }
            else {
                final Uri parse = Uri.parse(s);
                if ((fromFile = parse).getScheme() == null) {
                    fromFile = Uri.fromFile(new File(s));
                }
            }
        }
        // Null or empty strings, and Uris the delegate will not accept, yield no load data.
        if (fromFile == null || !this.uriLoader.handles(fromFile)) {
            return null;
        }
        return this.uriLoader.buildLoadData(fromFile, width, height, options);
    }

    public static final class AssetFileDescriptorFactory implements ModelDataLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public final ModelDataLoader<String, AssetFileDescriptor> build(final LoaderRegistry registry) {
            return new FileUriLoader(registry.getLoader(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelDataLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public final ModelDataLoader<String, ParcelFileDescriptor> build(final LoaderRegistry registry) {
            return new FileUriLoader(registry.getLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class StreamFactory implements ModelDataLoaderFactory<String, InputStream> {
        @Override
        public final ModelDataLoader<String, InputStream> build(final LoaderRegistry registry) {
            return new FileUriLoader(registry.getLoader(Uri.class, InputStream.class));
        }
    }
}
