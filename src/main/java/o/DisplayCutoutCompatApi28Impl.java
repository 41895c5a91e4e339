package o;

/**
 * Forwards every DisplayCutoutCompat call, and hashCode, to a wrapped delegate without adding
 * behavior of its own. Two wrappers are equal when their delegates are equal, which keeps equality
 * and hashing in line with the wrapped object. The class is not final but its inset getters are,
 * so a subclass can override only getSafeInsets, getBoundingRects, getBoundingRect, equals and
 * hashCode.
 */
public class DisplayCutoutCompatApi28Impl implements DisplayCutoutCompat {
    private final DisplayCutoutCompat delegate;

    public DisplayCutoutCompatApi28Impl(DisplayCutoutCompat displayCutoutCompat) {
        // The delegate is stored as given, so with a null delegate every forwarding call, hashCode
        // included, throws NullPointerException.
        this.delegate = displayCutoutCompat;
    }

    public final DisplayCutoutCompat getDelegate() {
        return this.delegate;
    }

    @Override
    public CutoutInsets getSafeInsets() {
        return this.delegate.getSafeInsets();
    }

    @Override
    public final int getSafeInsetTop() {
        return this.delegate.getSafeInsetTop();
    }

    @Override
    public final int getSafeInsetBottom() {
        return this.delegate.getSafeInsetBottom();
    }

    @Override
    public Bounds getBoundingRects() {
        return this.delegate.getBoundingRects();
    }

    @Override
    public final int getSafeInsetLeft() {
        return this.delegate.getSafeInsetLeft();
    }

    @Override
    public CutoutInsets getBoundingRect(int i) {
        return this.delegate.getBoundingRect(i);
    }

    @Override
    public final int getInset(int i) {
        return this.delegate.getInset(i);
    }

    @Override
    public final int getOffset(int i) {
        return this.delegate.getOffset(i);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also admits subclasses, so a subclass wrapping an equal delegate compares
        // equal to a plain wrapper.
        if (!(obj instanceof DisplayCutoutCompatApi28Impl)) {
            return false;
        }
        DisplayCutoutCompatApi28Impl displayCutoutCompatApi28Impl = (DisplayCutoutCompatApi28Impl) obj;
        return this.delegate.equals(displayCutoutCompatApi28Impl.delegate);
    }
}
