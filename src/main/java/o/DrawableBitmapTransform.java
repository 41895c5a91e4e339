/*
 * Adapts a bitmap transform so it can run on drawables. The drawable's current state is turned
 * into a pooled bitmap, the wrapped transform runs on that bitmap, and the result is wrapped back
 * into a drawable resource using the context's resources. Equality, hash code and the cache digest
 * all come from the wrapped transform alone, so two adapters around equal transforms count as the
 * same whatever their failure flag.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements ResourceTransform<Drawable> {
  private final ResourceTransform<Bitmap> wrapped;
  
  /**
   * Decides whether a drawable that cannot become a bitmap causes an exception or is passed
   * through untouched.
   */
  private final boolean throwOnFailure;
  
  public DrawableBitmapTransform(ResourceTransform<Bitmap> paramResourceTransform, boolean paramBoolean) {
    this.wrapped = paramResourceTransform;
    this.throwOnFailure = paramBoolean;
  }
  
  @Override
  public final PooledResource<Drawable> transform(Context paramContext, PooledResource<Drawable> paramPooledResource, int paramInt1, int paramInt2) {
    // Pool used to obtain bitmaps when the drawable has to be drawn.
    BitmapProvider bitmapProvider = Glide.get(paramContext).getDefaultImpl;
    Drawable drawable = paramPooledResource.get();
    PooledResource<Bitmap> bitmapResource = DrawableBitmaps.toBitmapResource(bitmapProvider, drawable, paramInt1, paramInt2);
    // Conversion yields null for animatable drawables and for drawables with neither a requested
    // nor an intrinsic size.
    if (bitmapResource == null) {
      if (this.throwOnFailure)
        throw new IllegalArgumentException(new StringBuilder("Unable to convert ").append(drawable).append(" to a Bitmap").toString()); 
      return paramPooledResource;
    } 
    PooledResource<Bitmap> transformed = this.wrapped.transform(paramContext, bitmapResource, paramInt1, paramInt2);
    // The wrapped transform returned the very bitmap it was given, so nothing changed: the
    // intermediate bitmap is released and the original drawable resource is returned.
    if (transformed.equals(bitmapResource)) {
      transformed.recycle();
      return paramPooledResource;
    } 
    Resources resources = paramContext.getResources();
    if (transformed == null)
      return null;
    return (PooledResource<Drawable>)(PooledResource)new DrawableFromBitmap(resources, transformed);
  }
  
  public final boolean equals(Object paramObject) {
    boolean bool;
    if (paramObject instanceof DrawableBitmapTransform) {
      bool = this.wrapped.equals(((DrawableBitmapTransform)paramObject).wrapped);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public final int hashCode() {
    return this.wrapped.hashCode();
  }
  
  @Override
  public final void updateDigest(MessageDigest paramMessageDigest) {
    // Delegates so the cache key reflects only the wrapped transform.
    this.wrapped.updateDigest(paramMessageDigest);
  }
}
