/*
 * Applies a bitmap transformation to a lambdainitViews0 resource. It wraps the resource's inner
 * bitmap in a temporary resource backed by Glide's bitmap pool and runs the delegate on it. It
 * then stores the delegate and the transformed bitmap back into the same object. Equality, hashing
 * and the digest update all defer to the delegate, so two wrappers match exactly when their
 * delegates do.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class isSubsetOf implements onMutation<lambdainitViews0> {
    private final onMutation<Bitmap> delegate;

    public isSubsetOf(onMutation<Bitmap> onmutation) {
        if (onmutation == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.delegate = (onMutation) onmutation;
    }

    public final withModels<lambdainitViews0> onTransact(Context context, withModels<lambdainitViews0> withmodels, int i, int i2) {
        lambdainitViews0 lambdainitviews0 = (lambdainitViews0) withmodels.getDefaultImpl();
        getCurrentData bitmapPool = Glide.get(context).bitmapPool;
        withModels<Bitmap> bitmapResource = new isMyTakeSentToBranch(lambdainitviews0.onTransact.asBinder.asBinder, bitmapPool);
        withModels<Bitmap> transformed = this.delegate.onTransact(context, bitmapResource, i, i2);
        // When the delegate returns a different resource, E_() is called on the temporary wrapper;
        // when it returns the wrapper itself, that call is skipped.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.E_();
        }
        lambdainitviews0.onTransact.asBinder.asInterface(this.delegate, (Bitmap) transformed.getDefaultImpl());
        // The input resource is returned as is, because the change is applied to the object it
        // holds.
        return withmodels;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof isSubsetOf) {
            return this.delegate.equals(((isSubsetOf) obj).delegate);
        }
        return false;
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public final void onTransact(MessageDigest messageDigest) {
        this.delegate.onTransact(messageDigest);
    }
}
