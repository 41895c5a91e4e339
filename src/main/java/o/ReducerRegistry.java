/*
 * Holds process-wide singletons: keys that wrap the int-minimum functions, and a local value whose
 * default comes from createDp48 as a boxed 48 dimension. Each getter returns the same object every
 * time.
 */
package o;

public final class ReducerRegistry {
    private static final CombinerKey INT_MIN_COMBINER =
            new CombinerKey((BinaryFunction) IntMinCombiner.INSTANCE);
    private static final ReducerKey INT_MIN_REDUCER =
            new ReducerKey((BinaryFunction) IntMinReducer.INSTANCE);
    private static final LocalValue<Dimension> DP48;

    static {
        LocalValues.create(() -> true);
        DP48 = LocalValues.create(() -> ReducerRegistry.createDp48());
    }

    public static final ModifierChain applyDimensions(ModifierChain modifier) {
        // Appends ModifierConstants.DEFAULT after the given modifier through then.
        return modifier.then((ModifierChain) ModifierConstants.DEFAULT);
    }

    public static final CombinerKey getIntMinCombiner() {
        return INT_MIN_COMBINER;
    }

    public static final ReducerKey getIntMinReducer() {
        return INT_MIN_REDUCER;
    }

    public static final LocalValue<Dimension> getDp48() {
        return DP48;
    }

    private static final Dimension createDp48() {
        return Dimension.box(Dimension.fromFloat(48f));
    }
}
