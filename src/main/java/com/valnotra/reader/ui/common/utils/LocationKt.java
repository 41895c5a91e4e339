package com.valnotra.reader.ui.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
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
        // Unspecified hands the orientation choice back to the system.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * The lock follows the current rotation so the screen does not flip when it is applied.
     * Rotation 0 or 90 gives portrait or landscape; rotation 180 or 270 gives reverse portrait or
     * reverse landscape. ANY and unknown rotations give unspecified.
     */
    private static final int orientationWithRotation(Activity activity, BookOrientationMode screenOrientation) {
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90) {
            if (rotation != Surface.ROTATION_180 && rotation != Surface.ROTATION_270) {
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
            // Rotated by 180 or 270 degrees: use the reverse orientations
            switch (screenOrientation) {
                case PORTRAIT:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case LANDSCAPE:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        }
        switch (screenOrientation) {
            case PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    public static final BookOrientationMode currentOrientation(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "");
        return currentOrientation(activity.getResources().getConfiguration().orientation);
    }

    /**
     * Any configuration orientation other than portrait and landscape, including undefined, maps
     * to ANY.
     */
    public static final BookOrientationMode currentOrientation(int i) {
        if (i == Configuration.ORIENTATION_PORTRAIT) {
            return BookOrientationMode.PORTRAIT;
        }
        if (i != Configuration.ORIENTATION_LANDSCAPE) {
            return BookOrientationMode.ANY;
        }
        return BookOrientationMode.LANDSCAPE;
    }
}
