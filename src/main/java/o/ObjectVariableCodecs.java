/*
 * Holds StateSavers that turn small setting values into saveable forms and back. Scalar values are
 * saved as Integer. The two-field settings are saved as two-element lists, and each delegates its
 * nested value to the matching scalar codec. The composite lambdas read densityCodec and modeCodec
 * only when they run, so those fields are already set even though they are declared later.
 */
package o;

import java.util.List;

public final class ObjectVariableCodecs {
    // saved as [flag, density]
    private static final StateSaver<DensitySetting, Object> cancelledCodec = Savers.create((scope, setting) -> {
        Object[] values = new Object[2];
        values[0] = SaverSupport.box(setting.getFlag());
        DensityValue density = DensityValue.box(setting.getDensity());
        DensityValue.Companion companion = DensityValue.COMPANION;
        values[1] = SaverSupport.save(density, ObjectVariableCodecs.densityCodec, scope);
        return Lists.of(values);
    }, saved -> {
        // Expects [Boolean, saved density]. A null flag or density fails the checkNotNull calls
        // below.
        Checks.checkNotNullParameter(saved, "");
        List list = (List) saved;
        Object first = list.get(0);
        DensityValue density = null;
        Boolean flag;
        if (first != null) {
            flag = (Boolean) first;
        } else {
            flag = null;
        }
        Checks.checkNotNull(flag);
        boolean booleanValue = flag;
        Object second = list.get(1);
        DensityValue.Companion companion = DensityValue.COMPANION;
        StateSaver<DensityValue, Object> saver = ObjectVariableCodecs.densityCodec;
        // Restores the density unless the slot is null, or it is Boolean.FALSE and the saver is
        // not a NonNullSaver.
        if ((!Checks.areEqual(second, Boolean.FALSE) || saver instanceof NonNullSaver) && second != null) {
            density = saver.restore(second);
        }
        Checks.checkNotNull(density);
        int value = density.getValue();
        // The constructor takes the density value first and the flag second, the reverse of the
        // saved order.
        return new DensitySetting(value, booleanValue, (byte) 0);
    });
    private static final StateSaver<DensityValue, Object> densityCodec = Savers.create(new SaveDensityValue(), saved -> {
        Checks.checkNotNullParameter(saved, "");
        // The saved form must be an Integer; anything else fails the cast.
        return DensityValue.box(DensityValue.create(((Integer) saved).intValue()));
    });
    private static final StateSaver<LevelValue, Object> levelCodec = Savers.create(new SaveLevelValue(), saved -> {
        Checks.checkNotNullParameter(saved, "");
        return LevelValue.box(LevelValue.create(((Integer) saved).intValue()));
    });
    // saved as [mode, flag]
    private static final StateSaver<OptimizationSetting, Object> optimizationCodec = Savers.create((scope, setting) -> {
        Object[] values = new Object[2];
        OptimizationSetting.Mode mode = OptimizationSetting.Mode.box(setting.getMode());
        OptimizationSetting.Mode.Companion companion = OptimizationSetting.Mode.COMPANION;
        values[0] = SaverSupport.save(mode, ObjectVariableCodecs.modeCodec, scope);
        values[1] = SaverSupport.box(setting.getFlag());
        return Lists.of(values);
    }, saved -> {
        Checks.checkNotNullParameter(saved, "");
        List list = (List) saved;
        Object first = list.get(0);
        OptimizationSetting.Mode.Companion companion = OptimizationSetting.Mode.COMPANION;
        StateSaver<OptimizationSetting.Mode, Object> saver = ObjectVariableCodecs.modeCodec;
        boolean isFalse = Checks.areEqual(first, Boolean.FALSE);
        Boolean flag = null;
        OptimizationSetting.Mode mode;
        // Reads as (isFalse and not NonNullSaver) or null. Either case leaves mode null, which
        // then fails checkNotNull.
        if (isFalse && !(saver instanceof NonNullSaver) || first == null) {
            mode = null;
        } else {
            mode = saver.restore(first);
        }
        Checks.checkNotNull(mode);
        int modeValue = mode.value;
        Object second = list.get(1);
        if (second != null) {
            flag = (Boolean) second;
        }
        Checks.checkNotNull(flag);
        boolean booleanValue = flag;
        return new OptimizationSetting(modeValue, booleanValue, (byte) 0);
    });
    private static final StateSaver<OptimizationSetting.Mode, Object> modeCodec = Savers.create(new SaveModeValue(), saved -> {
        Checks.checkNotNullParameter(saved, "");
        return OptimizationSetting.Mode.box(OptimizationSetting.Mode.create(((Integer) saved).intValue()));
    });

    public static final StateSaver<DensitySetting, Object> getCancelledCodec() {
        return cancelledCodec;
    }

    public static final StateSaver<LevelValue, Object> getLevelCodec() {
        return levelCodec;
    }

    public static final StateSaver<OptimizationSetting, Object> getOptimizationCodec() {
        return optimizationCodec;
    }

    /**
     * These helpers produce the boxed Integer form that the scalar restore lambdas cast back from.
     */
    public static Object modeValue(OptimizationSetting.Mode mode) {
        return Integer.valueOf(mode.value);
    }

    public static Object levelValue(LevelValue level) {
        return Integer.valueOf(level.getValue());
    }

    public static Object densityValue(DensityValue density) {
        return Integer.valueOf(density.getValue());
    }
}
