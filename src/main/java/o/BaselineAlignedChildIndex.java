/*
 * Holds one Android ColorFilter and hands it back unchanged. The nested Factory makes instances as
 * getOrientation objects from a color long and an int mode. DEFAULT is a shared Factory.
 */
package o;

import android.graphics.ColorFilter;

public class BaselineAlignedChildIndex {
    private final ColorFilter colorFilter;
    public static final Factory DEFAULT;

    public BaselineAlignedChildIndex(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    static {
        // Built once, when the class loads, through the byte-marker constructor.
        DEFAULT = new Factory((byte) 0);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The byte marker is ignored; it only makes this constructor public while the no-argument
         * one stays private.
         */
        public Factory(byte marker) {
            this();
        }

        /**
         * The color and mode go to getOrientation together with a fixed zero byte.
         */
        public static BaselineAlignedChildIndex create(long color, int mode) {
            return (BaselineAlignedChildIndex)new getOrientation(color, mode, (byte) 0);
        }

        public static BaselineAlignedChildIndex create(long color) {
            getDividerWidth.onTransact defaults = getDividerWidth.onTransact;
            return Factory.create(color, ((getDividerWidth.onTransact)null).getDefaultValue());
        }

    }
}
