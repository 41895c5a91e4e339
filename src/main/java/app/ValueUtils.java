/*
 * Builds ValueState instances from a converter, a value, an AnimationVector, two long times and a
 * running flag. Public methods either copy an existing state, keeping its converter, or build a
 * new state, with Long.MIN_VALUE filling any times that are left out; private helpers do the
 * construction. Float states get their vector from VectorFactory.vectorOf.
 */
package app;

public final class ValueUtils {
    /**
     * The vector goes through VectorFactory.copyVector; the value, frame time and running flag are
     * kept, and the finish time becomes Long.MIN_VALUE.
     */
    public static ValueState copy(ValueState state) {
        return copyWith(state, state.getValue(),
                VectorFactory.copyVector(state.getVector()), state.getFrameTime(), Long.MIN_VALUE,
                state.isRunning());
    }

    private static <T, V extends AnimationVector> ValueState<T, V> copyWith(ValueState<T, V> state, T value,
            V vector, long frameTime, long finishTime, boolean running) {
        AlertDialogBuilder<T, V> converter = state.getConverter();
        return new ValueState<>(converter, value, vector, frameTime, Long.MIN_VALUE, running);
    }

    /**
     * Only the value changes; vector, frame time, finish time and running flag carry over. The
     * vector must be an AnimationVector1D, or the cast throws ClassCastException.
     */
    public static ValueState copyWithValue(ValueState state, float value) {
        return copyFloatState(state, value, ((AnimationVector1D) state.getVector()).getFloat(), state.getFrameTime(),
                state.getFinishTime(), state.isRunning());
    }

    private static ValueState<Float, AnimationVector1D> copyFloatState(ValueState<Float, AnimationVector1D> state, float value,
            float vectorValue, long frameTime, long finishTime, boolean running) {
        AlertDialogBuilder<Float, AnimationVector1D> converter = state.getConverter();
        // The vector is rebuilt from its float value through VectorFactory.vectorOf instead of
        // being reused as it is.
        AnimationVector vector = (AnimationVector) VectorFactory.vectorOf(vectorValue);
        return new ValueState(converter, Float.valueOf(value), vector, frameTime, finishTime, running);
    }

    /**
     * Example: mask 6 sets bits 2 and 4, so the vector value becomes 0.0F and the frame time
     * Long.MIN_VALUE while finishTime is kept; for any mask, the state's value is 0.0F and its
     * running flag is false.
     */
    public static ValueState floatState(float vectorValue, long frameTime, long finishTime, int mask) {
        // bits 2, 4 and 8 of mask replace the matching argument with its default
        return newFloatState(0.0F, (mask & 2) != 0 ? 0.0F : vectorValue, (mask & 4) != 0 ? Long.MIN_VALUE : frameTime,
                (mask & 8) != 0 ? Long.MIN_VALUE : finishTime, false);
    }

    private static ValueState<Float, AnimationVector1D> newFloatState(float value, float vectorValue, long frameTime, long finishTime, boolean running) {
        FloatCompanion floatCompanion = FloatCompanion.INSTANCE;
        AlertDialogBuilder converter = Converters.floatConverter();
        AnimationVector vector = (AnimationVector) VectorFactory.vectorOf(vectorValue);
        return new ValueState(converter, Float.valueOf(0.0F), vector, frameTime, finishTime, false);
    }

    /**
     * The vector is built from vectorSource through the converter's toVector function, not from
     * value, so the two can differ; both times are Long.MIN_VALUE and running is false.
     */
    public static ValueState createState(AlertDialogBuilder converter, Object value, Object vectorSource) {
        return newState(converter, value, vectorSource, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    private static <T, V extends AnimationVector> ValueState<T, V> newState(AlertDialogBuilder<T, V> converter,
            T value, T vectorSource, long frameTime, long finishTime, boolean running) {
        AnimationVector vector = (AnimationVector) converter.getToVector()
                .invoke(vectorSource);
        return new ValueState(converter, value, vector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Converts value with the converter's toVector function, calls reset() on the resulting vector
     * and returns that same object cast to V; the cast is unchecked, so a wrong vector type fails
     * only where the caller uses it.
     */
    public static final <T, V extends AnimationVector> V createResetVector(AlertDialogBuilder<T, V> converter,
            T value) {
        AnimationVector vector = (AnimationVector) converter.getToVector()
                .invoke(value);
        vector.reset();
        return (V) vector;
    }
}
