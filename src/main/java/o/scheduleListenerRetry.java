/*
 * Immutable value of x, y and a float scale, compared and hashed on those three, with a Bundle
 * round trip. toBundle stores only fields that differ from 0, 0 and 1.0. fromBundle supplies the
 * same defaults for absent keys, so IDENTITY becomes an empty Bundle and reads back equal.
 */
package o;

import android.os.Bundle;

public final class scheduleListenerRetry {
    public static final scheduleListenerRetry IDENTITY = new scheduleListenerRetry(0, 0);
    /**
     * Keys are the indexes 0, 1 and 3 encoded by intToStringMaxRadix, and Bundles written earlier
     * are read back only while these keys stay the same.
     */
    private static final String KEY_X = androidx.media3.common.util.Util.intToStringMaxRadix(0);
    private static final String KEY_Y = androidx.media3.common.util.Util.intToStringMaxRadix(1);
    private static final String KEY_SCALE = androidx.media3.common.util.Util.intToStringMaxRadix(3);
    public final float scale;
    /**
     * Both constructors set this to 0, and it takes no part in equals, hashCode or the Bundle.
     */
    @Deprecated
    public final int reserved;
    public final int x;
    public final int y;

    public scheduleListenerRetry(int i, int i2) {
        this(i, i2, 1.0f);
    }

    public scheduleListenerRetry(int i, int i2, float f) {
        this.x = i;
        this.y = i2;
        this.reserved = 0;
        this.scale = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof scheduleListenerRetry)) {
            return false;
        }
        scheduleListenerRetry other = (scheduleListenerRetry) obj;
        return this.x == other.x && this.y == other.y && this.scale == other.scale;
    }

    @Override
    public final int hashCode() {
        // For x 0 and y 0: (0 + 217) * 31 = 6727, times 31 = 208537, plus the raw bits of scale.
        return ((this.x + 217) * 31 + this.y) * 31 + Float.floatToRawIntBits(this.scale);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        int i = this.x;
        if (i != 0) {
            bundle.putInt(KEY_X, i);
        }
        int i2 = this.y;
        if (i2 != 0) {
            bundle.putInt(KEY_Y, i2);
        }
        float f = this.scale;
        if (f != 1.0f) {
            bundle.putFloat(KEY_SCALE, f);
        }
        return bundle;
    }

    public static scheduleListenerRetry fromBundle(Bundle bundle) {
        return new scheduleListenerRetry(bundle.getInt(KEY_X, 0), bundle.getInt(KEY_Y, 0), bundle.getFloat(KEY_SCALE, 1.0f));
    }
}
