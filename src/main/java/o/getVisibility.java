package o;

import android.graphics.Typeface;

public final class getVisibility {
    public static final getVisibility INSTANCE = new getVisibility();

    private getVisibility() {
    }

    /**
     * This Typeface.create overload needs API 28. The int is the weight and z selects italic.
     */
    public final Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
