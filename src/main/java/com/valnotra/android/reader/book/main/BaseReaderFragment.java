/*
 * Provides a base fragment for the readers, holding public fields for the host activity, the
 * database helper and six selection-menu buttons, plus screen-size and pixel-scaling helpers.
 * getWidth uses display metrics and switches to the raw width only on Nexus devices in landscape
 * from API 19. getHeight adds a scaled 50 units to the raw height. The raw-size helpers and
 * setVibrate read the activity field rather than getActivity(), so a subclass must set it before
 * calling them.
 */
package com.valnotra.android.reader.book.main;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.activities.MainReaderActivity;
import com.valnotra.android.reader.book.epub.SkyUtility;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.utils.ValnotraUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BaseReaderFragment extends Fragment {
    public boolean bIntentBook = false;
    public MainReaderActivity activity;

    public Button copyMenuBtn;
    public Button highlightMenuBtn;
    public Button commentMenuBtn;
    public Button shareMenuBtn;
    public Button removeMenuBtn;
    public Button cancelMenuBtn;

    public ValnoTraDBHelper dbHelper;

    View thisView = null;

    /**
     * The body is empty, so the log calls in this class produce no output.
     */
    public void log(String message) {
    }

    public int getDensityDPI() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    public int ps(float value) {
        return getPS(value);
    }

    /**
     * Scales by densityDpi/240 and truncates. For example, 50 gives 100 at 480 dpi and 33 at 160
     * dpi (33.3 truncated).
     */
    public int getPS(float value) {
        return (int) ((float)value * ((float) getDensityDPI() / 240.0f));
    }

    /**
     * Unlike getPS, this uses the platform's dip conversion, based on 160 dpi.
     */
    public int getPSFromDP(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Non-tablets always count as portrait, whatever their actual orientation.
     */
    public boolean isPortrait() {
        if (!ValnotraUtils.isTablet(getActivity())) {
            return true;
        }
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getRawWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        int realWidth = 0, realHeight = 0;

        // From API 17, getRealMetrics reports the full display size, including areas used by
        // system bars.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;
            realHeight = metrics.heightPixels;

        } else {
            // older devices expose the raw size only through hidden methods
            try {
                // On older APIs, reflection reaches the hidden raw-size methods; any failure
                // leaves the size at 0.
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (NoSuchMethodException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }

        // Both sizes are computed, but only the width is returned.
        return realWidth;
    }

    public int getRawHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        int realWidth = 0, realHeight = 0;

        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;
            realHeight = metrics.heightPixels;

        } else {
            // older devices expose the raw size only through hidden methods
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (NoSuchMethodException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }

        return realHeight;
    }

    public int getWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        int width;
        width = dm.widthPixels;

        // Only on Nexus devices in landscape with API 19 or later does the width come from the raw
        // display size.
        if (SkyUtility.isNexus()) {
            if (!isPortrait() && Build.VERSION.SDK_INT >= 19) {
                width = getRawWidth();
            }
        }
        log("width => device => " + width);
        return width;
    }

    public int getHeight() {
        int height = 0;
        if (Build.VERSION.SDK_INT >= 11) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            height = getRawHeight();
            // For example, a raw height of 1920 at 480 dpi becomes 1920 + 100 = 2020.
            height += ps(50.0f);

            // On "maguro" devices the net change is ps(50) - ps(65). At 320 dpi that is 66 - 86 =
            // -20.
            if (Build.DEVICE.contains("maguro")) {
                height -= ps(65.0f);
            }

            log("height => device => " + height);
        } else {
            // Before API 11, the base is the metrics height rather than the raw height.
            height = getResources().getDisplayMetrics().heightPixels;
            height += ps(50.0f);
        }
        return height;
    }

    public void setVibrate() {
        // Uses the activity field, which must already be set, and vibrates for 100 ms.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }
}
