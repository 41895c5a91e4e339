/*
 * Holds a bounds value and a density. Two instances are equal only when both parts match, and
 * toString prints them as WindowMetrics(_bounds=..., density=...). The Rect constructor converts
 * the rect to a bounds value and then delegates to the main constructor.
 */
package o;

import android.graphics.Rect;

public final class PausingDispatcherKt {
    public final postValue getDefaultImpl;
    private final float asInterface;

    public PausingDispatcherKt(Rect rect, float f) {
        // The conversion sits in a static helper because this(...) must be the constructor's first
        // statement, so it has to happen inside the argument.
        this(toBounds(rect), f);
    }

    // Checks the rect for null before it is wrapped.
    private static postValue toBounds(Rect rect) {
        accessgetBookshelfViewModel.onTransact(rect, "");
        return new postValue(rect);
    }

    public PausingDispatcherKt(postValue bounds, float density) {
        accessgetBookshelfViewModel.onTransact(bounds, "");
        this.getDefaultImpl = bounds;
        this.asInterface = density;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class passes; any other class, or null, returns false
        // before the cast.
        if (!accessgetBookshelfViewModel.onTransact(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        accessgetBookshelfViewModel.asInterface(obj, "");
        PausingDispatcherKt pausingDispatcherKt = (PausingDispatcherKt) obj;
        // Bounds are compared through the helper, and density with == on the raw floats.
        return accessgetBookshelfViewModel.onTransact(this.getDefaultImpl, pausingDispatcherKt.getDefaultImpl) && this.asInterface == pausingDispatcherKt.asInterface;
    }

    public final int hashCode() {
        // Combines the bounds hash times 31 with Float.hashCode of the density.
        return (this.getDefaultImpl.hashCode() * 31) + Float.hashCode(this.asInterface);
    }

    public final String toString() {
        return "WindowMetrics(_bounds=" + this.getDefaultImpl + ", density=" + this.asInterface + ')';
    }
}
