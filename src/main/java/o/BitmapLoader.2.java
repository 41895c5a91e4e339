/*
 * Decodes bitmaps from byte arrays or URIs off the calling thread. decodeBytes and decodeUri wrap
 * the input and this loader in a task, submit it to the one executor every loader shares, and
 * return a future at once. decodeFromSource reads a data source fully into memory and decodes it
 * with the loader's options and size. On API level 31 and later it may then turn the result into a
 * shared bitmap.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BitmapLoader implements BitmapSource
{
    public static final class Builder
    {
        final Context context;
        DataSource.Factory factory;
        ListeningExecutor executor;
        BitmapFactory.Options options;
        public int size;
        public boolean shareBitmap;

        public Builder(final Context context)
        {
            this.context = context;
            // Starts at -1 when the caller sets no size; the value is passed unchanged to the
            // decoder.
            this.size = -1;
        }
    }

    final DataSource.Factory factory;
    private final ListeningExecutor executor;
    final BitmapFactory.Options options;
    final int size;
    final boolean shareBitmap;

    /**
     * Supplies the executor every loader uses; a single-thread executor runs decodes one at a
     * time, and it is adapted to ListeningExecutor by whichever interface it already implements.
     */
    private static ExecutorHolder<ListeningExecutor> executorHolder = ExecutorHolders.create(() -> {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        if (executor instanceof ListeningExecutor) {
            return (ListeningExecutor) executor;
        } else if (executor instanceof ScheduledExecutorService) {
            return new ExecutorAdapters.ScheduledAdapter((ScheduledExecutorService) executor);
        } else {
            return new ExecutorAdapters.SimpleAdapter(executor);
        }
    });

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    public BitmapLoader(final Builder builder, final byte b)
    {
        this(builder);
    }

    private BitmapLoader(final Builder builder)
    {
        this.factory = new DataSourceFactories.Factory(builder.context);
        this.executor = BitmapLoader.executorHolder.get();
        this.options = builder.options;
        this.size = builder.size;
        this.shareBitmap = builder.shareBitmap;
    }

    @Override
    public final BitmapFuture<Bitmap> decodeBytes(final byte[] array)
    {
        return this.executor.submitTask(new BytesDecodeTask(this, array));
    }

    @Override
    public final BitmapFuture<Bitmap> decodeUri(final Uri uri)
    {
        return this.executor.submitTask(new UriDecodeTask(this, uri));
    }

    static Bitmap decodeFromSource(final DataSource dataSource, final Uri uri, final BitmapFactory.Options options, final int size, final boolean shareBitmap) throws IOException
    {
        try {
            dataSource.open(new UriDataSpec(uri));
            byte[] buffer = new byte[1024];
            int read = 0;
            int length = 0;
            // Reads the whole source, doubling the buffer whenever it is full.
            while (read != -1) {
                // For a 3000-byte source whose reads fill the space offered: read to 1024, grow to
                // 2048, read to 2048, grow to 4096, read to 3000, then -1 ends the loop.
                if (length == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length << 1);
                }
                // Asks only for the free tail of the buffer, starting at length.
                read = dataSource.read(buffer, length, buffer.length - length);
                if (read != -1) {
                    length += read;
                }
            }

            // Trims the buffer to the bytes actually read, so the decoder sees no unused zero
            // bytes.
            final byte[] data = Arrays.copyOf(buffer, length);
            final Bitmap bitmap = BitmapFactoryDecoder.decode(data, data.length, options, size);

            // asShared exists only from API level 31, so older devices get the bitmap as decoded.
            if(shareBitmap && Build.VERSION.SDK_INT >= 31) {
                return bitmap.asShared();
            }

            return bitmap;
        } finally {
            // Runs even when open or read throws, so the source is closed on every path.
            dataSource.close();
        }
    }

    static Bitmap maybeShare(final boolean shareBitmap, final Bitmap bitmap)
    {
        if (shareBitmap && Build.VERSION.SDK_INT >= 31) {
            return bitmap.asShared();
        }

        return bitmap;
    }
}
