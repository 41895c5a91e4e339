/*
 * Runnable that gets a request for key from extension and loads it into view. When run executes,
 * it sets placeholder on the request and sizes the request from the view's measured width and
 * height at that moment. It then applies a transform built from index and passes the transformed
 * request to into.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class DrawableLoadTask implements Runnable {
    private getExtension extension;
    private int index;
    private String key;
    private Drawable placeholder;
    private ImageView view;

    DrawableLoadTask(getExtension extension, String key, Drawable placeholder, ImageView view, int index) {
        this.extension = extension;
        this.key = key;
        this.placeholder = placeholder;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        decrease request = this.extension.asBinder(this.key);
        Drawable drawable = this.placeholder;
        // When this flag is false, run throws IllegalStateException and nothing is loaded.
        if (request.MediaBrowserCompatItemReceiver) {
            request.IconCompatParcelizer = drawable;
            request.getDefaultImpl.asBinder(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
            decrease transformed = request.transform(new ManualTurnManagerDistanceTo.asInterface(this.index));
            transformed.getDefaultImpl.asBinder = true;
            transformed.getDefaultImpl.asInterface = 17;
            transformed.into(this.view, null);
            return;
        }
        throw new IllegalStateException("Already explicitly declared as no placeholder.");
    }
}
