/*
 * Splits an app's memory budget into a memory cache size and sizes for an array pool and a bitmap
 * pool. Builder gathers the context, ActivityManager, screen dimensions and tuning factors, and
 * the constructor reads them once to fix the three public sizes. Both pools are sized in multiples
 * of one full screen of pixels. If the pools do not fit in the budget left after the cache, they
 * are shrunk in proportion.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeEstimator {
    public final int arrayPoolSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;
    private final Context context;

    public MemorySizeEstimator(Builder builder) {
        this.context = builder.context;
        // Low-RAM devices get half the configured cache, so the default 4194304 bytes becomes
        // 2097152.
        this.memoryCacheSize = builder.activityManager.isLowRamDevice() ? builder.memoryCacheBytes / 2 : builder.memoryCacheBytes;
        ActivityManager activityManager = builder.activityManager;
        ScreenDimensions dimensions = builder.dimensions;
        float f = builder.highMemoryFactor;
        float f2 = builder.lowMemoryFactor;
        // Total budget in bytes is the memory class in megabytes times 1048576 times a factor. For
        // example, a memory class of 256 on a normal device gives 256 × 1048576 × 0.4 ≈ 107374182
        // bytes.
        int round = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? f2 : f));
        // bytes of one full screen at 4 bytes per pixel
        float screenBytes = dimensions.getWidthPixels() * dimensions.getHeightPixels() << 2;
        // With the default multipliers the array pool is one screen and the bitmap pool two
        // screens. For example, 1080×1920 gives 8294400 and 16588800 bytes.
        int round2 = Math.round(builder.arrayPoolMultiplier * screenBytes);
        int round3 = Math.round(screenBytes * builder.bitmapPoolMultiplier);
        // Bytes left for both pools after the memory cache is taken out of the budget.
        int i = round - this.memoryCacheSize;
        if (round3 + round2 <= i) {
            this.arrayPoolSize = round2;
            this.bitmapPoolSize = round3;
        } else {
            float f3 = (float) i;
            // Splits the remainder by the multiplier ratio. For example, 12000000 bytes with
            // multipliers 1 and 2 gives 4000000 per unit, so the array pool gets 4000000 and the
            // bitmap pool 8000000.
            float f4 = f3 / (builder.bitmapPoolMultiplier + builder.arrayPoolMultiplier);
            this.arrayPoolSize = Math.round(f4 * builder.arrayPoolMultiplier);
            this.bitmapPoolSize = Math.round(f4 * builder.bitmapPoolMultiplier);
        }
        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            Formatter.formatFileSize(this.context, (long) this.arrayPoolSize);
            Formatter.formatFileSize(this.context, (long) this.bitmapPoolSize);
            Formatter.formatFileSize(this.context, (long) this.memoryCacheSize);
            Formatter.formatFileSize(this.context, (long) round);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }

    public static final class Builder {
        private static int multiplier = 1;
        float arrayPoolMultiplier = ((float) multiplier);
        float bitmapPoolMultiplier = 2.0f;
        final Context context;
        ActivityManager activityManager;
        ScreenDimensions dimensions;
        float highMemoryFactor = 0.4f;
        int memoryCacheBytes = 4194304;
        float lowMemoryFactor = 0.33f;

        /**
         * Looks up the ActivityManager and display metrics from the context, so the context must
         * provide both.
         */
        public Builder(Context context2) {
            this.context = context2;
            this.activityManager = (ActivityManager) context2.getSystemService(Context.ACTIVITY_SERVICE);
            this.dimensions = new DisplayDimensions(context2.getResources().getDisplayMetrics());
            // Low-RAM devices get an array pool multiplier of zero, so their array pool size comes
            // out as zero and the whole pool share goes to the bitmap pool.
            if (this.activityManager.isLowRamDevice()) {
                this.arrayPoolMultiplier = 0.0f;
            }
        }
    }

    /**
     * Reports screen width and height in pixels from the given DisplayMetrics.
     */
    static final class DisplayDimensions implements ScreenDimensions {
        private final DisplayMetrics displayMetrics;

        DisplayDimensions(DisplayMetrics displayMetrics2) {
            this.displayMetrics = displayMetrics2;
        }

        @Override // o.MemorySizeEstimator.ScreenDimensions
        public final int getWidthPixels() {
            return this.displayMetrics.widthPixels;
        }

        @Override // o.MemorySizeEstimator.ScreenDimensions
        public final int getHeightPixels() {
            return this.displayMetrics.heightPixels;
        }
    }

    interface ScreenDimensions {
        int getWidthPixels();

        int getHeightPixels();
    }
}
