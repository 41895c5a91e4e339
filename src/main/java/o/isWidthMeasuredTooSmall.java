/*
 * Models a value that is either the shared Empty instance, a wrapper built from a long, or a
 * directMeasureSetup that pairs a setPromptPosition with a float. Factory turns longs and
 * getVirtualChildCount delegates into one of these, and combine merges two values, using resolve
 * to fall back to the receiver.
 */
package o;

public interface isWidthMeasuredTooSmall {
    Factory FACTORY = Factory.INSTANCE;

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public static isWidthMeasuredTooSmall fromLong(long j) {
            // The long 16 yields the shared Empty instance, and every other value is wrapped.
            if (j != 16) {
                return new addVerticalWrapMinVariable(j, (byte) 0);
            }
            return Empty.INSTANCE;
        }

        public static isWidthMeasuredTooSmall wrap(getVirtualChildCount delegate, float f) {
            if (delegate == null) {
                return Empty.INSTANCE;
            }
            if (delegate instanceof setSelection) {
                // A setSelection delegate is converted to a long using f and then goes through
                // fromLong, so it can also end up as Empty.
                return fromLong(layout.asInterface(((setSelection) delegate).asInterface(), f));
            } else if (delegate instanceof setPromptPosition) {
                return new directMeasureSetup((setPromptPosition) delegate, f);
            } else {
                throw new getInitType();
            }
        }
    }

    final class Empty implements isWidthMeasuredTooSmall {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public final float getFloatValue() {
            return Float.NaN;
        }

        @Override
        public final getVirtualChildCount getDelegate() {
            return null;
        }

        @Override
        public final long getLongValue() {
            return measureHorizontal.asInterface.onTransact();
        }
    }

    /**
     * The cast is unchecked, so combine calls this only after this is known to be a
     * directMeasureSetup.
     */
    private static float unwrapFloat(isWidthMeasuredTooSmall style) {
        return ((directMeasureSetup) style).asBinder;
    }

    private static isWidthMeasuredTooSmall identity(isWidthMeasuredTooSmall style) {
        return style;
    }

    getVirtualChildCount getDelegate();

    float getFloatValue();

    long getLongValue();

    /**
     * Two directMeasureSetup values merge into a new one that keeps other's getDefaultImpl and
     * joins both floats through layout.e1. A direct other wins over a non-direct this, and a
     * direct this wins over a non-direct other. When neither is direct, other.resolve falls back
     * to this.
     */
    default isWidthMeasuredTooSmall combine(isWidthMeasuredTooSmall other) {
        boolean otherIsDirect = other instanceof directMeasureSetup;
        if (otherIsDirect && (this instanceof directMeasureSetup)) {
            directMeasureSetup setup = (directMeasureSetup) other;
            return new directMeasureSetup(setup.getDefaultImpl, layout.e1(setup.asBinder, () -> unwrapFloat(this)));
        } else if (otherIsDirect && !(this instanceof directMeasureSetup)) {
            return other;
        } else {
            if (otherIsDirect || !(this instanceof directMeasureSetup)) {
                return other.resolve(() -> identity(this));
            }
            return this;
        }
    }

    /**
     * Returns this unless accessgetBookshelfViewModel.onTransact(this, Empty.INSTANCE) is true;
     * the supplier is invoked only in that case.
     */
    default isWidthMeasuredTooSmall resolve(BookListUiConfig<? extends isWidthMeasuredTooSmall> fallback) {
        if (!accessgetBookshelfViewModel.onTransact(this, Empty.INSTANCE)) {
            return this;
        }
        return fallback.invoke();
    }
}
