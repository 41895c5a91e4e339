/*
 * A zero-size view whose background is one HotspotRippleDrawable, which it moves between a pressed
 * state and an empty state. show() rebuilds the drawable when its boolean flag differs from the
 * last one, sizes the view and the drawable, puts the hotspot at the press position or at the
 * centre, and enters the pressed state. hide() returns to the empty state. A release that comes
 * less than 5 ms after the last state change is posted 50 ms later and kept in pendingRunnable, so
 * a later update or reset() runs it at once. Drawable invalidations go to the callback passed to
 * show().
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import kotlin.Unit;

public final class RippleEffectView extends View
{
    private HotspotRippleDrawable ripple;
    /**
     * The flag the current drawable was built with; null until the first show().
     */
    private Boolean pressed;
    /**
     * Animation-clock time of the last state update; null counts as 0.
     */
    private Long lastAnimationTime;
    /**
     * A deferred release; non-null only while it is posted.
     */
    private Runnable pendingRunnable;
    /**
     * Called on every drawable invalidation until reset() clears it.
     */
    private BookListUiConfig<Unit> pendingCallback;
    private static final int[] PRESSED_STATE;
    private static final int[] EMPTY_STATE;
    
    public RippleEffectView(final Context context) {
        super(context);
    }
    
    /**
     * Always measures as zero; the real size is set directly in setRippleProperties_biQXAtU.
     */
    protected final void onMeasure(final int n, final int n2) {
        this.setMeasuredDimension(0, 0);
    }
    
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }
    
    /**
     * Left empty so the ripple's state changes only through the explicit setState calls in this
     * class.
     */
    public final void refreshDrawableState() {
    }
    
    public final void draw(final Canvas canvas) {
        // A detached view resets instead of drawing, which drops the callback and hides the
        // ripple.
        if (!this.isAttachedToWindow()) {
            this.reset();
            return;
        }
        super.draw(canvas);
    }
    
    private final void createRipple(final boolean b) {
        final HotspotRippleDrawable ripple = new HotspotRippleDrawable(b);
        this.setBackground((Drawable)ripple);
        this.ripple = ripple;
    }
    
    /**
     * Replaces the normal invalidation, so redraws are driven by whoever supplied the callback.
     */
    public final void invalidateDrawable(final Drawable drawable) {
        final BookListUiConfig<Unit> pendingCallback = this.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
    }
    
    public final void show(final Interactions.Press press, final boolean b, final long n, final int n2, final long n3, final float n4, final BookListUiConfig<Unit> pendingCallback) {
        // A rebuild is needed when there is no drawable yet or the flag differs from the one it
        // was built with.
        if (this.ripple == null || !Checks.areEqual(Boolean.valueOf(b), this.pressed)) {
            this.createRipple(b);
            this.pressed = b;
        }
        final HotspotRippleDrawable ripple = this.ripple;
        Checks.checkNotNull(ripple);
        this.pendingCallback = pendingCallback;
        // Applied before the hotspot, because the centred hotspot below reads the bounds this call
        // sets.
        this.setRippleProperties_biQXAtU(n, n2, n3, n4);
        if (b) {
            ripple.setHotspot(Offsets.getX(press.getPosition()), Offsets.getY(press.getPosition()));
        }
        else {
            ripple.setHotspot((float)ripple.getBounds().centerX(), (float)ripple.getBounds().centerY());
        }
        this.updateState(true);
    }
    
    public final void hide() {
        this.updateState(false);
    }
    
    public final void setRippleProperties_biQXAtU(final long n, final int n2, final long n3, final float n4) {
        final HotspotRippleDrawable ripple = this.ripple;
        // Does nothing before the first show() has created the drawable.
        if (ripple == null) {
            return;
        }
        ripple.setRadius(n2);
        ripple.setColor(n3, n4);
        // The packed size is split into width and height and rounded to whole pixels.
        final Rect rect = new Rect(0, 0, Rounding.roundToInt(Sizes.getWidth(n)), Rounding.roundToInt(Sizes.getHeight(n)));
        // The edges are set here directly, since measuring reports zero and onLayout does nothing.
        this.setLeft(rect.left);
        this.setTop(rect.top);
        this.setRight(rect.right);
        this.setBottom(rect.bottom);
        ripple.setBounds(rect);
    }
    
    public final void reset() {
        this.pendingCallback = null;
        final Runnable pendingRunnable = this.pendingRunnable;
        // A waiting release is run now rather than dropped, so the ripple still ends up in the
        // empty state.
        if (pendingRunnable != null) {
            this.removeCallbacks(pendingRunnable);
            final Runnable pendingRunnable2 = this.pendingRunnable;
            Checks.checkNotNull(pendingRunnable2);
            // Running it calls clearPending, which empties the state and clears the field.
            pendingRunnable2.run();
        }
        else {
            final Drawable ripple = this.ripple;
            if (ripple != null) {
                ripple.setState(RippleEffectView.EMPTY_STATE);
            }
        }
        final HotspotRippleDrawable ripple2 = this.ripple;
        if (ripple2 == null) {
            return;
        }
        // Hidden and unscheduled even when nothing was pending, so no further frames are
        // requested.
        ripple2.setVisible(false, false);
        this.unscheduleDrawable((Drawable)ripple2);
    }
    
    private final void updateState(final boolean b) {
        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final Runnable pendingRunnable = this.pendingRunnable;
        // Any earlier deferred release is applied first, so the state changes happen in the order
        // they were requested.
        if (pendingRunnable != null) {
            this.removeCallbacks(pendingRunnable);
            pendingRunnable.run();
        }
        final Number lastAnimationTime = this.lastAnimationTime;
        long n;
        if (lastAnimationTime != null) {
            n = lastAnimationTime.longValue();
        }
        else {
            n = 0L;
        }
        // A release right after the last state change is delayed so the pressed state stays visible.
        if (!b && currentAnimationTimeMillis - n < 5L) {
            // For example, a press at 1000 ms and a release at 1003 ms gives 3 < 5, so the release
            // waits 50 ms. Because a missing time counts as 0, a first release is not delayed in
            // practice.
            this.postDelayed(this.pendingRunnable = () -> {
                clearPending(this);
                return;
            }, 50L);
        }
        else {
            final int[] array = b ? RippleEffectView.PRESSED_STATE : RippleEffectView.EMPTY_STATE;
            final Drawable ripple = this.ripple;
            if (ripple != null) {
                ripple.setState(array);
            }
        }
        // Updated even when the release is deferred, so the next 5 ms window is measured from this
        // call.
        this.lastAnimationTime = currentAnimationTimeMillis;
    }
    
    /**
     * Finishes a deferred release and marks that nothing is pending.
     */
    private static final void clearPending(final RippleEffectView rippleEffectView) {
        final Drawable ripple = rippleEffectView.ripple;
        if (ripple != null) {
            ripple.setState(RippleEffectView.EMPTY_STATE);
        }
        rippleEffectView.pendingRunnable = null;
    }
    
    static {
        new ConstructorMarker((byte)0);
        PRESSED_STATE = new int[] { 16842919, 16842910 };
        // A zero-length state set, so applying it removes every state from the ripple.
        EMPTY_STATE = new int[0];
    }
    
    public static final class ConstructorMarker
    {
        private ConstructorMarker() {
        }
        
        public ConstructorMarker(final byte b) {
            this();
        }
    }
}
