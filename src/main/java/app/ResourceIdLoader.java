/*
 * Loads Android resources by integer id. It rewrites the id into an android.resource URI of the
 * form package/type/entry and hands that Uri, with the same size and options, to a wrapped Uri
 * loader. The factories choose the wrapped loader: three ask the catalog at build time for a Uri
 * loader of their data type, and one uses PassThroughLoader.
 */
package app;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ResourceIdLoader<Data> implements DataLoader {
    private final Resources resources;
    private final DataLoader<Uri, Data> uriLoader;

    @Override
    public boolean handles(Object model) {
        // Accepts every model; a model that is not an Integer fails the cast in createLoad.
        return true;
    }

    public ResourceIdLoader(Resources resources, DataLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataLoader.LoadRequest createLoad(Object model, int width, int height, LoadOptions options) {
        Integer resourceId = (Integer) model;
        Uri uri = this.getUri(resourceId);
        // An id that cannot be resolved gives a null load request instead of an exception.
        return uri == null ? null : this.uriLoader.createLoad(uri, width, height, options);
    }

    private Uri getUri(Integer resourceId) {
        try {
            Uri uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(resourceId.intValue()) + '/' + this.resources.getResourceTypeName(resourceId.intValue()) + '/' + this.resources.getResourceEntryName(resourceId.intValue()));
            return uri;
        }
        catch(Resources.NotFoundException notFound) {
            return null;
        }
    }

    public static final class ParcelFileDescriptorFactory implements LoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, ParcelFileDescriptor> build(LoaderCatalog catalog) {
            // The Uri loader comes from the catalog's getLoader. It may therefore be a single
            // loader, a CompositeLoader, or the empty loader when the lookup met only in-progress
            // entries, or the build may throw MissingLoaderException.
            return new ResourceIdLoader<>(this.resources, catalog.getLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class UriFactory implements LoaderFactory<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, Uri> build(LoaderCatalog catalog) {
            // Does not consult the catalog; the wrapped loader is PassThroughLoader.getInstance().
            return new ResourceIdLoader<>(this.resources, PassThroughLoader.getInstance());
        }
    }

    public static final class StreamFactory implements LoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, InputStream> build(LoaderCatalog catalog) {
            return new ResourceIdLoader<>(this.resources, catalog.getLoader(Uri.class, InputStream.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements LoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, AssetFileDescriptor> build(LoaderCatalog catalog) {
            return new ResourceIdLoader<>(this.resources, catalog.getLoader(Uri.class, AssetFileDescriptor.class));
        }
    }

}
