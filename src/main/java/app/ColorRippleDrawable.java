/*
 * Wraps a platform RippleDrawable whose color and radius can be pushed repeatedly but reach the
 * drawable only when they differ from the last value applied. updateColor adjusts the alpha,
 * compares the result with the cached lastKey and calls setColor only on a change. updateRadius
 * does the same with the cached radius through RadiusHelper. A mask layer exists only when the
 * drawable is built with hasBackground, and that flag also decides whether getDirtyBounds sets
 * projected.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

final class ColorRippleDrawable extends RippleDrawable
{
    static {
        new DefaultMarker((byte)0);
    }
    
    private final boolean hasBackground;
    private ColorValue lastKey;
    private Integer radius;
    private boolean projected;
    
    public ColorRippleDrawable(final boolean hasBackground) {
        // With hasBackground true a ColorDrawable is passed as the mask layer; otherwise there is
        // neither mask nor content layer. The initial color is overwritten by the first
        // updateColor call, since lastKey starts null.
        super(ColorStateList.valueOf(-16777216), (Drawable)null, hasBackground ? new ColorDrawable(-1) : null);
        this.hasBackground = hasBackground;
    }
    
    public final void updateColor(final long color, final float alpha) {
        final long adjusted = adjustAlpha(color, alpha);
        final ColorValue lastKey = this.lastKey;
        // The comparison uses the alpha-adjusted value, so two calls with alphas 0.6 and 0.8 below
        // API 28 both reach 1 and trigger only one setColor.
        if (lastKey == null || !ColorValue.isSame(lastKey.rawValue(), adjusted)) {
            this.lastKey = ColorValue.box(adjusted);
            this.setColor(ColorStateList.valueOf(ColorConversions.toArgb(adjusted)));
        }
    }
    
    @Override
    public final boolean isProjected() {
        return this.projected;
    }
    
    // Without a mask the ripple reports itself as projected only while its dirty bounds are computed.
    @Override
    public final Rect getDirtyBounds() {
        if (!this.hasBackground) {
            this.projected = true;
        }
        final Rect dirtyBounds = super.getDirtyBounds();
        // Reset after the super call in every case, so isProjected reports false everywhere else.
        this.projected = false;
        return dirtyBounds;
    }
    
    public final void updateRadius(final int i) {
        final Integer radius = this.radius;
        // Unboxes the cached Integer for the comparison; a null cache means the first call always
        // sets the radius.
        if (radius == null || radius != i) {
            this.radius = i;
            final RadiusHelper instance = RadiusHelper.INSTANCE;
            RadiusHelper.setRadius(this, i);
        }
    }
    
    // Below API 28 the alpha is doubled, capped at 1.
    private static long adjustAlpha(final long color, float alpha) {
        if (Build.VERSION.SDK_INT < 28) {
            alpha *= 2.0f;
        }
        // For example, alpha 0.3 becomes 0.6 on API 27 and stays 0.3 on API 28, while 0.7 becomes
        // 1.4 on API 27 and is clamped to 1.
        float clamped;
        if ((clamped = alpha) > 1.0f) {
            clamped = 1.0f;
        }
        return ColorValue.withAlpha(color, clamped);
    }
    
    static final class RadiusHelper
    {
        public static final RadiusHelper INSTANCE;
        
        static {
            INSTANCE = new RadiusHelper();
        }
        
        private RadiusHelper() {
        }
        
        public static void setRadius(final RippleDrawable rippleDrawable, final int radius) {
            rippleDrawable.setRadius(radius);
        }
    }
    
    public static final class DefaultMarker
    {
        private DefaultMarker() {
        }
        
        public DefaultMarker(final byte b) {
            this();
        }
    }
}
