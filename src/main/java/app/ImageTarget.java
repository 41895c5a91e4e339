/*
 * Shows load results in an ImageView and runs animated resources. Placeholder, error and cleared
 * drawables are set directly on the view after the current resource is dropped. A ready resource
 * goes to the subclass through setResource. A resource that is Animatable is kept and started,
 * then stopped and restarted by onStop and onStart.
 */
package app;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageTarget<Z> extends ViewBoundTarget<ImageView, Z> {
    private Animatable animatable;

    public ImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Dropping the resource first clears the kept animatable, so later onStart calls cannot
        // restart an old animation.
        setResourceInternal(null);
        ((ImageView)this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceInternal(null);
        ((ImageView)this.view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            // The old animation is stopped before its reference is cleared, because afterwards
            // nothing could reach it to stop it.
            animatable2.stop();
        }
        setResourceInternal(null);
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Z resource) {
        setResourceInternal(resource);
    }

    @Override
    public final void onStart() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }

    private void setResourceInternal(Z resource) {
        Animatable animatable2;
        setResource(resource);
        if (resource instanceof Animatable) {
            this.animatable = animatable2 = (Animatable)resource;
            animatable2.start();
            return;
        }
        // Resources that are not animated clear the field, so onStart and onStop act only on the
        // current resource.
        this.animatable = null;
    }

    protected abstract void setResource(Z resource);
}
