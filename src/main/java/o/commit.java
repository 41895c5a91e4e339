/*
 * Adapts a Bitmap resource into a BitmapDrawable resource. It reports BitmapDrawable as its class,
 * passes size and preparation calls to the wrapped resource, and on each getDefaultImpl makes a
 * new BitmapDrawable from the wrapped bitmap and the stored Resources.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class commit implements withModels, setItemSpacingRes {
    private final withModels<Bitmap> delegate;
    private final Resources resources;

    @Override
    public final Class<BitmapDrawable> getDrawableClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final int asBinder() {
        return this.delegate.asBinder();
    }

    @Override
    public final void prepare() {
        this.delegate.prepare();
    }

    public commit(Resources resources, withModels<Bitmap> delegate) {
        // Both arguments are required, so a null argument fails here at construction rather than
        // at first use.
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        if (delegate == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.delegate = delegate;
    }

    @Override
    public final void onTransact() {
        withModels<Bitmap> models = this.delegate;
        // The call is forwarded only when the wrapped resource also implements setItemSpacingRes;
        // otherwise it does nothing.
        if (models instanceof setItemSpacingRes) {
            ((setItemSpacingRes) models).onTransact();
        }
    }

    @Override
    public final Object getDefaultImpl() {
        // Each call creates a separate drawable, all backed by the bitmap the delegate returns.
        return new BitmapDrawable(this.resources, this.delegate.getDefaultImpl());
    }
}
