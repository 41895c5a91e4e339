/*
 * Caches bitmaps by string key in an LruCache whose budget comes from the Context. Each entry
 * records a size computed once when it is stored, and the cache evicts by that size. Callers store
 * with asBinder(String, Bitmap), read with getDefaultImpl(String), and query the used and maximum
 * totals through the no-argument methods.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache implements setRectBitmap {
    private LruCache<String, Entry> cache;

    public BitmapLruCache(Context context) {
        this(correctValueIfNeeded.asBinder(context));
    }

    private BitmapLruCache(int i) {
        cache = new LruCache<String, Entry>(i) {
            @Override // android.util.LruCache
            protected final int sizeOf(String str, Entry entry) {
                // The stored size is returned so that LruCache counts usage and maxSize in the
                // same units that correctValueIfNeeded.getDefaultImpl produces.
                return entry.size;
            }
        };
    }

    @Override // o.setRectBitmap
    public final Bitmap getDefaultImpl(String str) {
        Entry entry = cache.get(str);
        if (entry != null) {
            return entry.bitmap;
        }
        return null;
    }

    @Override // o.setRectBitmap
    public final void asBinder(String str, Bitmap bitmap) {
        if (str == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        // The size is measured before insertion; a bitmap that alone exceeds the budget is never
        // stored, and any older entry under that key is dropped instead.
        int defaultImpl = correctValueIfNeeded.getDefaultImpl(bitmap);
        if (defaultImpl > cache.maxSize()) {
            cache.remove(str);
        } else {
            cache.put(str, new Entry(bitmap, defaultImpl));
        }
    }

    @Override // o.setRectBitmap
    public final int asBinder() {
        return cache.size();
    }

    @Override // o.setRectBitmap
    public final int getDefaultImpl() {
        return cache.maxSize();
    }

    static final class Entry {
        final Bitmap bitmap;
        final int size;

        Entry(Bitmap bitmap, int i) {
            this.bitmap = bitmap;
            this.size = i;
        }
    }
}
