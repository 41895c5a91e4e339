package com.valnotra.reader.ui.common.utils;

import android.app.Activity;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import com.valnotra.common.model.BookOrientationMode;

public final class LocationKt {
    public static final void changeOrientation(Activity activity, BookOrientationMode screenOrientation) {
        Intrinsics.checkNotNullParameter(activity, "");
        Intrinsics.checkNotNullParameter(screenOrientation, "");
        activity.setRequestedOrientation(orientationWithRotation(activity, screenOrientation));
    }

    public static final void clearOrientationConfiguration(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "");
        // -1 is unspecified, which hands the orientation choice back to the system.
        activity.setRequestedOrientation(-1);
    }

    /**
     * The lock follows the current rotation so the screen does not flip when it is applied.
     * Rotation 0 or 90 gives portrait (1) or landscape (0); rotation 180 or 270 gives reverse
     * portrait (9) or reverse landscape (8). ANY and unknown rotations give -1.
     */
    private static final int orientationWithRotation(Activity activity, BookOrientationMode screenOrientation) {
        int rotation = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRotation();
        if (rotation != 0 && rotation != 1) {
            if (rotation != 2 && rotation != 3) {
                return -1;
            }
            // Rotated by 180 or 270 degrees: use the reverse orientations
            switch (screenOrientation) {
                case PORTRAIT:
                    return 9;
                case LANDSCAPE:
                    return 8;
                default:
                    return -1;
            }
        }
        switch (screenOrientation) {
            case PORTRAIT:
                return 1;
            case LANDSCAPE:
                return 0;
            default:
                return -1;
        }
    }

    public static final BookOrientationMode currentOrientation(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "");
        return currentOrientation(activity.getResources().getConfiguration().orientation);
    }

    /**
     * 1 and 2 are the configuration's portrait and landscape; any other value, including undefined
     * (0), maps to ANY.
     */
    public static final BookOrientationMode currentOrientation(int i) {
        if (i == 1) {
            return BookOrientationMode.PORTRAIT;
        }
        if (i != 2) {
            return BookOrientationMode.ANY;
        }
        return BookOrientationMode.LANDSCAPE;
    }
}
