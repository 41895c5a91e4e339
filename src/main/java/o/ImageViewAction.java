/*
 * Completes one image load for an ImageView held by the base action's target reference. On success
 * it hands the bitmap to BitmapDisplay; on failure it shows the configured error image. In both
 * cases it then notifies the optional callback. Cancelling drops the callback, so later outcomes
 * are not reported.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageViewAction extends TargetAction<ImageView> {
   private ImageCallback callback;

   ImageViewAction(ImageLoader loader, ImageView view, BookHighlightTag request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, ImageCallback callback, boolean noFade) {
      super(loader, view, request, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, noFade);
      this.callback = callback;
   }

   @Override
   public final void complete(Bitmap result, ImageLoader.Source source) {
      if(result == null) {
         // A null bitmap throws here and is not routed to error().
         throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", new Object[]{this}));
      } else {
         ImageView view = this.target.get();
         // If the view is gone, nothing is displayed and the callback is not told of success.
         if(view != null) {
            Context context = this.loader.context;
            boolean indicatorsEnabled = this.loader.indicatorsEnabled;
            BitmapDisplay.setBitmap(view, context, result, source, this.noFade, indicatorsEnabled);
            if(this.callback != null) {
               this.callback.onSuccess();
            }

         }
      }
   }

   @Override
   public final void error(Exception exception) {
      ImageView view = this.target.get();
      if(view != null) {
         Drawable drawable = view.getDrawable();
         // A running animated drawable is stopped before the view's image is replaced.
         if(drawable instanceof Animatable) {
            ((Animatable)drawable).stop();
         }

         // A nonzero resource id takes priority over errorDrawable; with neither set, the current
         // drawable stays.
         if(this.errorResId != 0) {
            view.setImageResource(this.errorResId);
         } else if(this.errorDrawable != null) {
            view.setImageDrawable(this.errorDrawable);
         }

         if(this.callback != null) {
            this.callback.onError(exception);
         }

      }
   }

   @Override
   final void cancel() {
      super.cancel();
      if(this.callback != null) {
         // Cleared after super.cancel(), so complete() and error() skip the callback from then on.
         this.callback = null;
      }

   }
}
