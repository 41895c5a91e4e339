/*
 * Static helpers for packed float pairs, progress-driven states and window insets. shrinkOffset
 * and insetWindows both rely on shrinkPacked, which treats a long as two floats.
 * createProgressState and createOutlineState build a setNavigationContentDescription through
 * progress.asInterface with a callback that first calls key.getDefaultImpl, and applyWindows adds
 * windows to a target and, unless z is set, an inset copy of them as well.
 */
package o;

import kotlin.Unit;

public final class AppCompatActivity2 {
    public static final long shrinkOffset(long packed, float amount) {
        return shrinkPacked(packed, amount);
    }

    public static final setNavigationContentDescription createProgressState(initProgress progress) {
        return buildProgressState(progress);
    }

    private static final setNavigationContentDescription buildProgressState(initProgress progress) {
        return progress.asInterface(key -> {
            key.getDefaultImpl();
            return Unit.INSTANCE;
        });
    }

    public static final setNavigationContentDescription createOutlineState(initProgress progress, getVirtualChildCount p, long j, long j2, boolean z, float f) {
        return buildOutlineState(progress, p, j, j2, z, f);
    }

    private static final setNavigationContentDescription buildOutlineState(initProgress progress, getVirtualChildCount p, long j, long j2, boolean z, float f) {
        long offset;
        long extent;
        getAnimation style;

        // With z set, offset, extent and style all come from shared defaults and from progress,
        // ignoring j, j2 and f; otherwise they come from the arguments.
        if (z) {
            setOnFitSystemWindowsListener.e1 companion = setOnFitSystemWindowsListener.e1;
            offset = setOnFitSystemWindowsListener.e1.asBinder();
        } else {
            offset = j;
        }
        if (z) {
            extent = progress.getDefaultImpl();
        } else {
            extent = j2;
        }
        if (z) {
            style = (getAnimation) getConfiguration.asInterface;
        } else {
            style = (getAnimation) new getDimension(f, 0.0f, 0, 0, 30);
        }
        final getAnimation finalStyle = style;
        final long finalOffset = offset;
        final long finalExtent = extent;
        // The callback captures the three chosen values, so they are fixed once this method
        // returns.
        return progress.asInterface(key -> {
            key.getDefaultImpl();
            ResourceManagerInternalResourceManagerHooks.asInterface((ResourceManagerInternalResourceManagerHooks) key, p, finalOffset, finalExtent, 0.0f, finalStyle, 0, 104);
            return Unit.INSTANCE;
        });

    }

    public static final setTextMetricsParamsCompat appendNightModeElement(setTextMetricsParamsCompat modifier, lambdasyncRequestedAndStoredLocales1 locales, setOverlapAnchor anchor) {
        float factor = locales.asBinder();
        getVirtualChildCount count = locales.asInterface();
        return modifier.getDefaultImpl((setTextMetricsParamsCompat) new setDefaultNightMode(factor, count, anchor, (byte) 0));
    }

    public static final isInputMethodNotNeeded applyWindows(isInputMethodNotNeeded target, onFitSystemWindows windows, float scale, boolean z) {
        return combineWindows(target, windows, scale, z);
    }

    private static final isInputMethodNotNeeded combineWindows(isInputMethodNotNeeded target, onFitSystemWindows windows, float f, boolean z) {
        target.IconCompatParcelizer();
        isInputMethodNotNeeded.asInterface(target, windows);
        // When z is false, the windows shrunk by f go into a separate inner object, which is then
        // combined into target.
        if (!z) {
            isInputMethodNotNeeded inner = getDividerDrawable.asBinder();
            isInputMethodNotNeeded.asInterface(inner, insetWindows(f, windows));
            setContentWidth.getDefaultImpl companion = setContentWidth.e1;
            target.e1(target, inner, setContentWidth.getDefaultImpl.asInterface());
        }
        // The same target passed in is returned, with windows and, when z is false, the inset
        // windows added to it.
        return target;
    }

    // Packed pair of floats (high and low 32 bits), each reduced by f and clamped at zero.
    private static final long shrinkPacked(long j, final float f) {
        // Shifting right by 32 and casting to int keeps the high half; casting j alone keeps the
        // low half. Example: high 10.0 and low 3.0 with f 4.0 give 6.0 and 0.0, the low half
        // clamped.
        float high = Math.max(0.0f, Float.intBitsToFloat((int) (j >> 32)) - f);
        float low = Math.max(0.0f, Float.intBitsToFloat((int) j) - f);
        // The mask stops a negative low int from sign-extending over the high half.
        return FitWindowsFrameLayout.onTransact((long) Float.floatToRawIntBits(high) << 32
                | Float.floatToRawIntBits(low) & 0xffffffffL);
    }

    private static final onFitSystemWindows insetWindows(float f, onFitSystemWindows windows) {
        // The second pair of values drops by f without the zero clamp that the four packed values
        // get through shrinkPacked.
        return new onFitSystemWindows(f, f, windows.AudioAttributesCompatParcelizer() - f, windows.e1() - f, shrinkPacked(windows.RemoteActionCompatParcelizer(), f), shrinkPacked(windows.write(), f), shrinkPacked(windows.asBinder(), f), shrinkPacked(windows.getDefaultImpl(), f), (byte) 0);
    }
}
