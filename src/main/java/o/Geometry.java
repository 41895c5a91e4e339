/*
 * Helpers for animation vectors. Each create overload picks a vector type by argument count, from
 * one to four floats. The copy helpers make vectors of the same kind and move components between
 * them by index.
 */
package o;

public final class Geometry {
    public static final AnimationVector1D create(float v) {
        return new AnimationVector1D(v);
    }

    public static final FloatVector2 create(float v, float v2) {
        return new FloatVector2(v, v2);
    }

    public static final FloatVector3 create(float v, float v2, float v3) {
        return new FloatVector3(v, v2, v3);
    }

    public static final FloatVector4 create(float f, float f2, float f3, float f4) {
        return new FloatVector4(f, f2, f3, f4);
    }

    public static final <T extends AnimationVector> T copyOf(T arr) {
        // newVector supplies a vector of the same kind; copyOf sets no components itself, and
        // copyAndFill fills them afterwards.
        AnimationVector copy = arr.newVector();
        return (T) copy;
    }

    public static final <T extends AnimationVector> T copyAndFill(T dst) {
        AnimationVector arr = copyOf(dst);
        int size = arr.size();
        int i = 0;
        while (i < size) {
            arr.set(i, dst.get(i));
            i++;
        }

        return (T) arr;
    }

    public static final <T extends AnimationVector> void copyInto(T dst, T src) {
        // The length comes from dst, so src must have at least as many components, or src.get may
        // be asked for an index it lacks.
        int length = dst.size();
        int i = 0;
        while (i < length) {
            dst.set(i, src.get(i));
            i++;
        }

    }
}
