/*
 * Loads the image at url into the view through Glide as a Drawable, showing placeholder_error on
 * failure; a null view is rejected first.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final void load(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "");
        Glide.with(imageView.getContext()).as(Drawable.class).load(url).error(R.drawable.placeholder_error).into(imageView);
    }
}
