/*
 * Function that ignores its input and always returns the stored color as a boxed Integer.
 */
package o;

public final class ColorFunction implements getFirstInstalledVersion {
    public final int color;

    public ColorFunction(int color) {
        this.color = color;
    }

    @Override
    public final Object apply(Object input) {
        int color = this.color;
        return Integer.valueOf(color);
    }
}
