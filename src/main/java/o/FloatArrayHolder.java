/*
 * Hands out one shared 91-element float array; callers see each other's writes.
 */
package o;

public final class FloatArrayHolder {
    private static final float[] VALUES = new float[91];

    public static final float[] getFloatValues() {
        return VALUES;
    }
}
