/*
 * Holds 4x4 float matrices and a buffer of them, with a helper that derives a rotation matrix.
 */
package o;

final class RotationMatrixHolder {
    boolean active;
    final float[] matrix = new float[16];
    final float[] tempMatrix = new float[16];
    final ValueBuffer<float[]> matrices = new ValueBuffer<>();

    public RotationMatrixHolder() {
    }

    /**
     * Normalizes the pair (source[10], source[8]) and writes it into an identity matrix: for
     * example, with 3 and 4 the length is 5, giving 0.6 at 0 and 10, 0.8 at 2 and -0.8 at 8. When
     * both are zero, every written value is NaN.
     */
    public static void computeRotation(float[] out, float[] source) {
        MatrixUtils.setIdentity(out);
        float z = source[10];
        float x = source[8];
        float length = (float) Math.sqrt((double) ((z * z) + (x * x)));
        out[0] = source[10] / length;
        float x1 = source[8];
        out[2] = x1 / length;
        out[8] = (-x1) / length;
        out[10] = source[10] / length;
    }
}
