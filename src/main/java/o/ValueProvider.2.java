/*
 * Provides size, level and timing values. Two floats and an int are read once, when the class
 * initializes, and are then served from static fields. getLongValue and resolve compute their
 * result afresh on every call.
 */
package o;

public final class ValueProvider {
    public static final ValueProvider INSTANCE = new ValueProvider();
    private static final float firstFloat;
    private static final int intValue;
    private static final float secondFloat;

    static {
        SizeValues sizeValues = SizeValues.INSTANCE;
        firstFloat = SizeValues.first();
        LevelValues.Companion levels = LevelValues.COMPANION;
        ((LevelValues.Companion) null).level();
        LevelValues.Companion levelsAgain = LevelValues.COMPANION;
        ((LevelValues.Companion) null).level();
        LevelValues.Companion levelsForValue = LevelValues.COMPANION;
        intValue = ((LevelValues.Companion) null).level();
        StyleValues styleValues = StyleValues.INSTANCE;
        StyleValues styleValuesAgain = StyleValues.INSTANCE;
        SizeValues sizeValuesAgain = SizeValues.INSTANCE;
        secondFloat = SizeValues.second();
        new SpringConfig<>(1.0F, 50.0F, Float.valueOf(0.001F));
    }

    private ValueProvider() {
    }

    public static float getFirstFloat() {
        return firstFloat;
    }

    public static float getSecondFloat() {
        return secondFloat;
    }

    public static int getIntValue() {
        return intValue;
    }

    public static long getLongValue() {
        LongValues.Holder holder = LongValues.HOLDER;
        return LongValues.Holder.value();
    }

    /**
     * Converts the base value for the given density on each call, so the result follows whichever
     * density is passed in.
     */
    public static long resolve(ScreenDensity density) {
        BaseValues baseValues = BaseValues.INSTANCE;
        return DensityConversions.convert(BaseValues.base(), density);
    }
}
