package o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    /**
     * Loads a URL into the view as a Drawable, with an error placeholder, scaling chosen from the
     * view's scale type, and delivery on the main thread.
     */
    public static final void load(ImageView imageView, String url) {
        ImageTarget target;
        RuntimeChecks.checkNotNullParameter(imageView, "");
        ImageOptions options = Glide.with(imageView.getContext()).as(Drawable.class).load(url);
        int errorResId = R.drawable.placeholder_error;
        // Keeps copying while autoClone is set, so the fields below are written to an instance
        // with it cleared.
        while (options.autoClone) {
            options = options.copy();
        }
        // error resource set, error drawable cleared
        options.errorResId = errorResId;
        int fields = options.fields;
        options.errorDrawable = null;
        options.fields = (fields | 0x20) & ~0x10;
        if (options.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        ImageRequest request = (ImageRequest) options;
        // Must be called on the main thread.
        ThreadChecks.assertMainThread();
        if (imageView != null) {
            ImageOptions transformed;
            // The view's scale type is skipped when fields bit 2048 is set, transformation isn't
            // allowed, or the view has no scale type.
            if ((request.fields & 2048) != 0 || !request.transformationAllowed || imageView.getScaleType() == null) {
                transformed = request;
            } else {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP: {
                        ImageOptions copy = request.copy();
                        ScalingStrategy strategy = ScalingStrategy.CENTER_CROP;
                        CenterCropTransform transform = new CenterCropTransform();
                        // Each copy is re-copied until autoClone is clear, before its downsample
                        // strategy is changed.
                        while (copy.autoClone) {
                            copy = copy.copy();
                        }
                        copy.downsample(strategy);
                        transformed = copy.transform(transform, false);
                        break;
                    }
                    case CENTER_INSIDE: {
                        ImageOptions copy = request.copy();
                        ScalingStrategy strategy = ScalingStrategy.CENTER_INSIDE;
                        CenterInsideTransform transform = new CenterInsideTransform();
                        while (copy.autoClone) {
                            copy = copy.copy();
                        }
                        copy.downsample(strategy);
                        transformed = copy.transform(transform, false);
                        transformed.scaleOnly = true;
                        break;
                    }
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END: {
                        ImageOptions copy = request.copy();
                        ScalingStrategy strategy = ScalingStrategy.FIT_CENTER;
                        FitCenterTransform transform = new FitCenterTransform();
                        while (copy.autoClone) {
                            copy = copy.copy();
                        }
                        copy.downsample(strategy);
                        transformed = copy.transform(transform, false);
                        transformed.scaleOnly = true;
                        break;
                    }
                    // FIT_XY uses the same center-inside strategy and transform as CENTER_INSIDE.
                    case FIT_XY: {
                        ImageOptions copy = request.copy();
                        ScalingStrategy strategy = ScalingStrategy.CENTER_INSIDE;
                        CenterInsideTransform transform = new CenterInsideTransform();
                        while (copy.autoClone) {
                            copy = copy.copy();
                        }
                        copy.downsample(strategy);
                        transformed = copy.transform(transform, false);
                        transformed.scaleOnly = true;
                        break;
                    }
                    default:
                        transformed = request;
                        break;
                }
            }
            ImageContext context = request.context;
            Class transcodeClass = request.transcodeClass;
            ViewTargetFactory targetFactory = context.targetFactory;
            // Only an exact Bitmap class or any Drawable subtype has a view target; any other
            // transcode class throws.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageTarget(imageView);
            } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
                target = new DrawableImageTarget(imageView);
            } else {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            ViewImageTarget result = (ViewImageTarget) request.into(target, null, transformed, MainExecutors.mainThread());
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }
}
