/*
 * ImageView drawn on an oval ShapeDrawable background with elevation, whose fill colour comes from
 * a styled attribute. The constructor sets up the oval, and setBackgroundColor repaints that oval
 * instead of replacing it. Animation start and end callbacks are passed on to an optional
 * listener.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

final class OvalBackgroundImageView extends ImageView {
    private Animation.AnimationListener animationListener;
    private int color;
    private int diameter;

    OvalBackgroundImageView(Context context) {
        super(context);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Scaled by density and truncated by the int cast, so density 2.0 gives 7 pixels and
        // density 1.5 gives 5.25, stored as 5.
        this.diameter = (int) (3.5f * density);
        TypedArray attributes = getContext().obtainStyledAttributes(ResAttrs.Styleable.CIRCLE_VIEW);
        // -328966 is the fallback colour used when the theme does not set the attribute.
        this.color = attributes.getColor(ResAttrs.Styleable.CIRCLE_VIEW_BACKGROUND_COLOR, -328966);
        // The TypedArray is read before this recycle, because recycling returns it to the
        // framework for reuse.
        attributes.recycle();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // Elevation is 4 dp in pixels, so density 2.0 gives 8.
        ViewCompat.setElevation(this, density * 4.0f);
        shapeDrawable.getPaint().setColor(this.color);
        ViewCompat.setBackground(this, shapeDrawable);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            // Reports the view's current animation; with no listener set, the callback is skipped.
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Recolours only the oval's paint and does not call super, so the oval shape stays; if the
        // background is no longer a ShapeDrawable, the call does nothing and color keeps its old
        // value.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            this.color = color;
        }
    }
}
